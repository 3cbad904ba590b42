/*
 * Fires VAST tracking URLs for one ad as playback events arrive. Impressions use the VastAd's
 * impression URL, while resume, pause, mute, unmute, click and progress use the LinearAd's tracker
 * lists, all handed to TrackReporter. Start, end, error and destroy send nothing.
 */
package com.td.core.video.event

import com.td.common.utils.LogUtil
import com.td.core.track.TrackReporter
import com.td.core.vast.LinearAd
import com.td.core.vast.VastAd
import com.td.core.video.VideoCreativeView

class VastEventListener(private val vast: VastAd, private val linear: LinearAd) : VideoEventListener {
    override fun onVideoStart(view: VideoCreativeView, isReplay: Boolean) {
        super.onVideoStart(view, isReplay)
    }

    override fun onVideoResume(view: VideoCreativeView) {
        super.onVideoResume(view)
        // Resume and pause trackers are read, not removed, so they fire again on every resume or
        // pause.
        TrackReporter.reportUrls(linear.resumeTrackers)
    }

    override fun onVideoPause(view: VideoCreativeView) {
        super.onVideoPause(view)
        TrackReporter.reportUrls(linear.pauseTrackers)
    }

    override fun onVideoProgressChanged(view: VideoCreativeView, currentPosition: Int) {
        super.onVideoProgressChanged(view, currentPosition)
        // Removing instead of reading makes each second's trackers fire at most once. For example,
        // after the entry for second 5 is reported, a later callback at 5 (a seek back or a
        // replay) finds nothing. This changes the LinearAd itself, so any other user of the same
        // instance sees the entry gone. A position with no entry yields null.
        val evts = linear.progressTrackers.remove(currentPosition)
        if (evts != null && evts.isNotEmpty()) {
            LogUtil.d("played: ${currentPosition}s, trackings size: ${evts.size}")
        }
        // evts may be null here, when the position has no trackers, and is passed on as is.
        TrackReporter.reportUrls(evts)
    }

    override fun onVideoMute(view: VideoCreativeView, isMute: Boolean) {
        super.onVideoMute(view, isMute)
        TrackReporter.reportUrls(if (isMute) linear.muteTrackers else linear.unmuteTrackers)
    }

    override fun onVideoClicked(view: VideoCreativeView) {
        super.onVideoClicked(view)
        TrackReporter.reportUrls(linear.clickTrackingUrls)
    }

    override fun onVideoImpressed(view: VideoCreativeView) {
        super.onVideoImpressed(view)
        TrackReporter.reportUrl(vast.impressionUrl)
    }

    override fun onVideoEnd(view: VideoCreativeView) {
        super.onVideoEnd(view)
    }

    override fun onVideoError(view: VideoCreativeView, msg: String) {
        super.onVideoError(view, msg)
    }

    override fun onVideoDestroy(view: VideoCreativeView) {
        super.onVideoDestroy(view)
    }
}
