/*
 * Reports ad-level tracking events for a BaseAdBean in response to video playback callbacks. Only
 * mute toggles, playback end and errors send anything, each through TrackReporter.reportAdEvent
 * with a fixed event name. The other callbacks delegate to the interface's empty defaults. It can
 * be registered with VideoEventDispatcher.addListener, which forwards each event to it.
 */
package com.td.core.video.event

import com.td.core.base.bean.BaseAdBean
import com.td.core.track.TrackReporter
import com.td.core.video.VideoCreativeView

class AdBeanEventListener(private val adBean: BaseAdBean) : VideoEventListener {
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

    /**
     * The event name follows the new state: muting reports VIDEO_VOLUME_OFF and unmuting reports
     * VIDEO_VOLUME_ON, so two calls with the same flag report the same event twice.
     */
    override fun onVideoMute(view: VideoCreativeView, isMute: Boolean) {
        super.onVideoMute(view, isMute)
        TrackReporter
            .reportAdEvent(if (isMute) "VIDEO_VOLUME_OFF" else "VIDEO_VOLUME_ON", adBean)
    }

    override fun onVideoClicked(view: VideoCreativeView) {
        super.onVideoClicked(view)
    }

    override fun onVideoImpressed(view: VideoCreativeView) {
        super.onVideoImpressed(view)
    }

    override fun onVideoEnd(view: VideoCreativeView) {
        super.onVideoEnd(view)
        TrackReporter.reportAdEvent("VIDEO_END", adBean)
    }

    override fun onVideoError(view: VideoCreativeView, msg: String) {
        super.onVideoError(view, msg)
        // The error message is not sent; only the event name and the bean go to the reporter.
        TrackReporter.reportAdEvent("VIDEO_ERROR", adBean)
    }

    override fun onVideoDestroy(view: VideoCreativeView) {
        super.onVideoDestroy(view)
    }
}
