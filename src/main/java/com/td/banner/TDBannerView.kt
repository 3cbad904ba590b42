/*
 * Hosts one banner creative and a visibility probe. render reloads the current creative in place
 * or builds a new video or HTML one, then adds a fresh probe whose callbacks drive the listener.
 * shownOnce, reset by each render, decides between first-show and repeat-show reports.
 */
package com.td.banner

import android.content.Context
import android.widget.FrameLayout
import com.td.banner.creative.BannerCreative
import com.td.banner.creative.html.HtmlBannerCreative
import com.td.banner.creative.video.VideoBannerCreative
import com.td.common.ext.isMostlyVisible
import com.td.common.view.TDEmptyView
import com.td.core.cache.entity.TDBannerBean
import com.td.core.video.VideoOverlayController
import com.td.out.VideoListener

/**
 * The view of a banner ad: shows the bean's creative (HTML, or VAST video) and reports to the
 * listener when it is fully shown, shown again, not fully shown, or detached.
 */
internal class TDBannerView(context: Context, private val unitId: String, private val listener: BannerViewListener) :
    FrameLayout(context) {

    private var creative: BannerCreative? = null
    private var probe: TDEmptyView? = null
    private var shownOnce = false

    var videoListener: VideoListener? = null

    /**
     * Falls back to a no-op controller, so callers never get null before render or after release.
     */
    val videoController: VideoOverlayController
        get() = creative?.videoController ?: VideoOverlayController.NoOpVideoController.INSTANCE

    fun render(bean: TDBannerBean) {
        val current = creative
        shownOnce = false
        // The previous probe is stopped and removed so it cannot report for the old bean.
        probe?.let { it.stopChecking(); removeView(it) }
        // In-place refresh keeps the creative and its view; video beans always take the rebuild
        // path.
        if (current != null && current.canRefreshInPlace && !bean.isVideoCreative()) {
            current.load(bean)
            watchVisibility()
            return
        }
        current?.destroy()
        removeAllViews()
        val vast = bean.vastBean
        val linear = vast?.mediaLinear
        // A video bean missing its VAST data or linear media falls back to the HTML creative.
        val next = if (bean.isVideoCreative() && vast != null && linear != null) {
            VideoBannerCreative(context, bean, vast, linear, listener)
        } else {
            HtmlBannerCreative(context, listener)
        }
        // Set before load so events raised while loading reach it; assigning videoListener later
        // does not update this creative.
        next.videoController.setVideoEventListener(videoListener)
        next.load(bean)
        creative = next
        addView(next.getView(), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        watchVisibility()
    }

    private fun watchVisibility() {
        probe = TDEmptyView(this, context).apply {
            setVisibilityListener(object : TDEmptyView.VisibilityListener {
                override fun onParentViewFullyShowed() {
                    if (shownOnce) listener.onAdNotFirstTimeShown() else listener.onAdShowed()
                    shownOnce = true
                }

                override fun onCheckTimeOut() {
                    listener.onAdNotFullyShow()
                }
            })
        }
        addView(probe)
    }

    fun isAdVisible(): Boolean = isAttachedToWindow && isMostlyVisible()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Reported on every detach; the creative is kept until release.
        listener.onAdDetachedFromWindow()
    }

    fun release() {
        probe?.stopChecking()
        creative?.destroy()
        creative = null
        removeAllViews()
    }
}
