/*
 * Hosts a native ad's creative inside a frame layout. Video beans get a VideoCreative built from
 * their VAST linear ad, and all other beans get an ImageCreative. The creative is bound and added
 * at full size during construction. A MediaContent built from the bean exposes the aspect ratio, a
 * duration taken from the linear ad, and video queries that go through the creative's video
 * controller, or a no-op controller when there is none. onMeasure sizes the view from the
 * creative's width and height in dp, and release() destroys the creative.
 */
package com.td.nativead

import android.content.Context
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.td.common.utils.LogUtil
import com.td.core.cache.entity.TDNativeBean
import com.td.core.utils.onMeasure as measureWithCreativeSize
import com.td.core.utils.dpToPx
import com.td.core.video.VideoOverlayController
import com.td.nativead.creative.NativeCreative
import com.td.nativead.creative.image.ImageCreative
import com.td.nativead.creative.video.VideoCreative
import com.td.out.MediaContent

class TDMediaView(
        context: Context,
        private val nativeBean: TDNativeBean,
        private val listenerProxy: NativeAdEventListener
) : FrameLayout(context) {
    /**
     * Initializers run top to bottom, so this must stay above the init block and videoController,
     * which both read it.
     */
    private val creativeView = createCreativeView()

    init {
        // When no creative could be created, nothing is added and no layout params are set, so the
        // view stays empty.
        if (creativeView != null) {
            creativeView.bind(nativeBean)
            addView(creativeView.getView(), LayoutParams(MATCH_PARENT, MATCH_PARENT))
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        }
    }

    /**
     * Must stay above mediaContent. That object calls getInternalVideoController() during
     * construction, which reads this field. Falls back to the no-op controller when there is no
     * creative or it has no controller.
     */
    private val videoController = creativeView?.getVideoController() ?: VideoOverlayController.NoOpVideoController.INSTANCE
    private val mediaContent: MediaContent = object : MediaContent {
        private val controller = this@TDMediaView.getInternalVideoController()
        private val aspectRatio = nativeBean.creativeRatio
        // Returns 0 when the bean has no VAST data or no linear ad. Otherwise it is the linear
        // ad's duration converted to Long.
        private val duration: Long = run {
            val vastBean = nativeBean.vastBean
            val linearAd = vastBean?.mediaLinear
            if (vastBean == null || linearAd == null) {
                0L
            } else {
                linearAd.getDuration().toLong()
            }
        }

        override fun getAspectRatio() = aspectRatio

        override fun getDuration() = duration

        // Asks the controller on every call rather than caching the answer.
        override fun hasVideoContent(): Boolean {
            return this@TDMediaView.getInternalVideoController().hasVideoContent()
        }

        override fun getVideoController() = controller
    }

    fun release() {
        creativeView?.apply {
            destroy()
        }
    }

    internal fun getInternalVideoController(): VideoOverlayController {
        return videoController
    }

    fun getMediaContent(): MediaContent {
        return mediaContent
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passes the creative's size, converted from dp to px, to the shared measuring helper. The
        // lambda lets that helper call the framework measurement with the specs it works out.
        measureWithCreativeSize({w, h ->
            super.onMeasure(w, h)
        }, widthMeasureSpec, heightMeasureSpec, nativeBean.creativeWidth.dpToPx, nativeBean.creativeHeight.dpToPx, true)
    }

    /**
     * Returns null, and logs an error, for a video bean that lacks VAST or linear data. Image
     * beans always get an ImageCreative.
     */
    private fun createCreativeView(): NativeCreative? {
        return when {
            nativeBean.isVideoCreative() -> {
                val vastBean = nativeBean.vastBean
                val linearAd = vastBean?.mediaLinear
                if (vastBean == null || linearAd == null) {
                    LogUtil.e("vast or linear is null, it shouldn't happen. vast: $vastBean")
                    null
                } else {
                    VideoCreative(context, nativeBean, vastBean, linearAd, listenerProxy)
                }
            }
            else -> {
                ImageCreative(context)
            }
        }
    }

}
