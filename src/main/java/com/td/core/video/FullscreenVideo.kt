package com.td.core.video

import android.app.Activity
import android.view.Gravity
import com.td.core.base.ad.BaseAdEventListener
import com.td.core.base.bean.VastAdBean
import com.td.core.video.component.BannerComponent
import com.td.core.video.component.ComponentFactory
import com.td.core.video.component.overlay.FeedbackOverlay
import com.td.core.video.component.overlay.MuteOverlay
import com.td.core.video.component.overlay.SkipCloseOverlay
import com.td.core.video.event.BaseAdEventAdapter

/**
 * Makes the full-screen video of an interstitial or rewarded ad the activity's content: feedback,
 * mute and skip/close overlays, the VAST banner if any, and the companion end card at the end.
 * The impression reports onAdShowed, a tap onAdClicked and the activity's end onAdDismissed.
 * Returns null when the bean holds no playable VAST.
 */
internal fun Activity.showFullscreenVideo(
    bean: VastAdBean,
    listener: BaseAdEventListener,
    onError: () -> Unit,
    onEnd: () -> Unit = {}
): VideoCreativeView? {
    val vast = bean.vastBean ?: return null
    val linear = vast.mediaLinear ?: return null
    val view = VideoCreativeView(this, VideoCreativeView.DisplayOptions(bean, vast, linear, true, false, true, false),
        object : BaseAdEventAdapter(listener) {
            override fun onVideoEnd(view: VideoCreativeView) {
                onEnd()
                view.showEndCard()
            }

            override fun onVideoError(view: VideoCreativeView, msg: String) = onError()
        })
    view.addOverlays(
        FeedbackOverlay(this),
        MuteOverlay(Gravity.BOTTOM or Gravity.END),
        SkipCloseOverlay { showEndCard -> if (!showEndCard) finish() }
    )
    linear.banners.firstOrNull()?.let { view.addOverlays(BannerComponent(it, listener::onAdClicked)) }
    view.setupEndCard { ComponentFactory.createEndCard(view.creativeContext, ::finish, listener::onAdClicked) }
    setContentView(view)
    return view
}

/** An activity that shows a full-screen video: paused with the activity, released when it ends. */
abstract class FullscreenVideoActivity : Activity() {
    protected var videoView: VideoCreativeView? = null

    override fun onPause() {
        videoView?.pause(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        videoView?.resume()
    }

    override fun onDestroy() {
        videoView?.release()
        super.onDestroy()
    }
}
