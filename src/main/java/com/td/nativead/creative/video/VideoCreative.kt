/*
 * Video form of NativeCreative. It builds a VideoCreativeView from the bean, VAST ad and linear
 * ad, and adds pause and mute overlays, with mute at the top-end. It also supplies an EndCardView
 * factory. The view itself is the video controller, and destroy releases it. CreativeEventListener
 * forwards events through BaseAdEventAdapter and shows all overlays when the video starts. It
 * hides them when the video ends.
 */
package com.td.nativead.creative.video

import android.content.Context
import android.view.Gravity
import com.td.core.cache.entity.TDNativeBean
import com.td.core.vast.LinearAd
import com.td.core.vast.VastAd
import com.td.core.video.VideoCreativeView
import com.td.core.video.VideoOverlayController
import com.td.core.video.component.overlay.MuteOverlay
import com.td.core.video.component.overlay.PauseOverlay
import com.td.core.video.event.BaseAdEventAdapter
import com.td.nativead.NativeAdEventListener
import com.td.nativead.creative.NativeCreative

internal class VideoCreative(
    context: Context, data: TDNativeBean, vast: VastAd, linear: LinearAd,
    private val listenerProxy: NativeAdEventListener
) : NativeCreative {
    private val videoView: VideoCreativeView = VideoCreativeView(
        context,
        VideoCreativeView.DisplayOptions(data, vast, linear, false, true, true, false),
        CreativeEventListener(listenerProxy)
    ).apply {
        addOverlays(PauseOverlay(), MuteOverlay(Gravity.TOP or Gravity.END))
        // A lambda is passed rather than an instance, so the video view decides when to create the
        // end card.
        setupEndCard { EndCardView() }
    }

    /**
     * Left empty because the bean is already passed to the video view in the constructor.
     */
    override fun bind(adBean: TDNativeBean) {
    }

    override fun destroy() {
        videoView.release()
    }

    override fun getView(): VideoCreativeView = videoView
    override fun getVideoController(): VideoOverlayController = videoView

    class CreativeEventListener(listenerProxy: NativeAdEventListener) :
        BaseAdEventAdapter(listenerProxy) {
        /**
         * Empty and without super, so BaseAdEventAdapter's handling of this event is not run;
         * onVideoImpressed below does the same.
         */
        override fun onVideoDestroy(view: VideoCreativeView) {

        }

        override fun onVideoEnd(view: VideoCreativeView) {
            super.onVideoEnd(view)
            view.hideAllOverlays()
        }

        override fun onVideoStart(view: VideoCreativeView, isMuted: Boolean) {
            super.onVideoStart(view, isMuted)
            view.showAllOverlays()
        }

        override fun onVideoImpressed(view: VideoCreativeView) {

        }
    }
}
