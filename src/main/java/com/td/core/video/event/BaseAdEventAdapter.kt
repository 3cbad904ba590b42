/*
 * Translates video playback events into the ad lifecycle of a BaseAdEventListener: a click becomes
 * onAdClicked, an impression becomes onAdShowed, and destruction of the video view becomes
 * onAdDismissed. Every other callback falls through to the interface's empty defaults. The class
 * is open, so a subclass can override those to add behavior.
 */
package com.td.core.video.event

import com.td.core.base.ad.BaseAdEventListener
import com.td.core.video.VideoCreativeView

open class BaseAdEventAdapter(private val listenerProxy: BaseAdEventListener) : VideoEventListener {
    override fun onVideoStart(view: VideoCreativeView, isReplay: Boolean) {
        super.onVideoStart(view, isReplay)
    }

    override fun onVideoResume(view: VideoCreativeView) {
        super.onVideoResume(view)
    }

    override fun onVideoPause(view: VideoCreativeView) {
        super.onVideoPause(view)
    }

    override fun onVideoProgressChanged(view: VideoCreativeView, currentPosition: Int) {
        super.onVideoProgressChanged(view, currentPosition)
    }

    override fun onVideoMute(view: VideoCreativeView, isMute: Boolean) {
        super.onVideoMute(view, isMute)
    }

    /**
     * Skipping super loses nothing here, since the interface default is empty.
     */
    override fun onVideoClicked(view: VideoCreativeView) {
        listenerProxy.onAdClicked()
    }

    override fun onVideoImpressed(view: VideoCreativeView) {
        listenerProxy.onAdShowed()
    }

    override fun onVideoEnd(view: VideoCreativeView) {
        super.onVideoEnd(view)
    }

    override fun onVideoError(view: VideoCreativeView, msg: String) {
        super.onVideoError(view, msg)
    }

    /**
     * Dismissal is tied to view destruction, not to playback end, so a video that finishes but
     * stays on screen is not reported as dismissed.
     */
    override fun onVideoDestroy(view: VideoCreativeView) {
        listenerProxy.onAdDismissed()
    }


}
