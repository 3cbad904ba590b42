/*
 * Wraps a VAST linear video as a banner creative. It builds a VideoCreativeView, stacks pause,
 * mute and learn-more overlays on it, adds an end card, and returns that view as the banner view.
 * The view's callbacks come back to this object. Most of them are forwarded to a
 * BaseAdEventAdapter built on the banner listener, while destroy and impression are dropped, and
 * start and end show or hide the overlays. Both click paths, the learn-more overlay and the end
 * card, call onAdClicked on the banner listener.
 */
package com.td.banner.creative.video

import android.content.Context
import android.view.Gravity
import android.view.View
import com.td.banner.BannerViewListener
import com.td.banner.creative.BannerCreative
import com.td.banner.creative.CreativeType
import com.td.core.cache.entity.TDBannerBean
import com.td.core.vast.LinearAd
import com.td.core.vast.VastAd
import com.td.core.video.VideoCreativeView
import com.td.core.video.VideoOverlayController
import com.td.core.video.component.overlay.MuteOverlay
import com.td.core.video.component.overlay.PauseOverlay
import com.td.core.video.event.BaseAdEventAdapter
import com.td.core.video.event.VideoEventListener

class VideoBannerCreative(context: Context, adBean: TDBannerBean,
    vast: VastAd, linear: LinearAd,
    bannerListenerProxy: BannerViewListener) : VideoEventListener, BannerCreative {

    private val bannerListener = bannerListenerProxy
    /**
     * Wraps the same listener that the overlay click callbacks use.
     */
    private val videoEventHandler = BaseAdEventAdapter(bannerListenerProxy)

    override val creativeType = CreativeType.Video

    // video banner can not refresh in place
    override val canRefreshInPlace = false

    /**
     * Property initializers run before init, so the view exists when the overlays are added below.
     */
    private val videoView: VideoCreativeView =
        VideoCreativeView(
            context,
            VideoCreativeView.DisplayOptions(adBean, vast, linear, false, true, true, false),
            this
        )
    /**
     * The getter returns videoView itself, so the controller and the banner view are the same
     * object.
     */
    override val videoController: VideoOverlayController
        get() = videoView

    init {
        videoView.addOverlays(
            PauseOverlay(),
            MuteOverlay(Gravity.END or Gravity.TOP),
            LearnMoreOverlay { bannerListener.onAdClicked() }
        )
        // The end card is given as a lambda that builds the EndCardOverlay, not as a ready
        // instance.
        videoView.setupEndCard {
            EndCardOverlay {
                bannerListener.onAdClicked()
            }
        }
    }

    override fun getView(): View {
        return videoView
    }

    /**
     * Does nothing: the video is fully set up from the constructor arguments, so the data passed
     * here is ignored.
     */
    override fun load(data: TDBannerBean) {
    }

    override fun destroy() {
        // Releasing the video view is the only teardown this class does.
        videoView.release()
    }

    override fun onVideoDestroy(view: VideoCreativeView) {
        // intentionally not forwarded
    }

    override fun onVideoImpressed(view: VideoCreativeView) {
        // intentionally not forwarded
    }

    /**
     * Error, resume, pause, click, progress and mute events pass straight to the adapter.
     */
    override fun onVideoError(view: VideoCreativeView, msg: String) {
        videoEventHandler.onVideoError(view, msg)
    }

    override fun onVideoResume(view: VideoCreativeView) {
        videoEventHandler.onVideoResume(view)
    }

    override fun onVideoPause(view: VideoCreativeView) {
        videoEventHandler.onVideoPause(view)
    }

    override fun onVideoEnd(view: VideoCreativeView) {
        // The interface's default runs first, then the overlays are hidden. EndCardOverlay's own
        // listener shows the end card separately.
        super.onVideoEnd(view)

        videoView.hideAllOverlays()
    }

    override fun onVideoStart(view: VideoCreativeView, muted: Boolean) {
        super.onVideoStart(view, muted)

        // The overlays come back on each start, undoing the hide done in onVideoEnd.
        videoView.showAllOverlays()
    }

    override fun onVideoClicked(view: VideoCreativeView) {
        videoEventHandler.onVideoClicked(view)
    }

    override fun onVideoProgressChanged(view: VideoCreativeView, pastTimeInSec: Int) {
        videoEventHandler.onVideoProgressChanged(view, pastTimeInSec)
    }

    override fun onVideoMute(view: VideoCreativeView, muted: Boolean) {
        videoEventHandler.onVideoMute(view, muted)
    }
}
