/*
 * Drives the video controller of a native video ad loaded from the test server and shown in a
 * visible activity. One test follows the event stream through start, mute toggle, pause, resume,
 * end and replay. The other pauses before the player is ready and checks that playback starts only
 * on resume, not when preparation finishes. Both use awaitMain to run the main looper, delayed
 * tasks included, until the expected event arrives.
 */
package com.td.core.video

import com.td.TDTestServer
import com.td.out.TDNative
import com.td.out.TDNativeAd
import com.td.out.TDNativeAdListener
import com.td.out.TDNativeConfig
import com.td.out.VideoListener
import com.td.out.MediaContent
import com.td.out.awaitMain
import com.td.out.RecordingListener
import com.td.out.TDNativeEventListener
import com.td.out.shownActivity
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class VideoControlTest {
    init {
        ShadowLog.stream = System.out
    }

    /** The media of a loaded native video ad, shown in an activity; its video is not ready yet. */
    private fun videoContent(): MediaContent {
        assertTrue(TDTestServer.init())
        // An anonymous object joins the recording base with the native listener type so it can be
        // passed to setListener; recorder.ad is filled on load.
        val recorder = object : RecordingListener<TDNativeEventListener, TDNative>(), TDNativeAdListener {}
        val ad = TDNativeAd("native-video", TDNativeConfig(TDNativeConfig.NativeType.SELF_RENDERING))
        ad.setListener(recorder)
        ad.load()
        awaitMain("video native loaded") { recorder.ad != null }

        // The media view needs an activity whose window counts as visible, which shownActivity
        // provides.
        val activity = shownActivity()
        val media = recorder.ad!!.getMediaView(activity)
        // The view is attached before returning, so callers get content whose video is still
        // preparing.
        activity.setContentView(media)
        return media.getMediaContent()
    }

    @Test
    fun videoControllerReportsMutePauseResumeReplay() {
        val content = videoContent()
        // The ad's video lasts 8 seconds, which sets how far the looper must run before the end
        // event.
        assertEquals(8L, content.getDuration())
        val events = mutableListOf<String>()
        val controller = content.getVideoController()
        controller.setVideoEventListener(object : VideoListener {
            override fun onVideoStart(isReplay: Boolean) {
                events += "start replay=$isReplay"
            }

            override fun onVideoPause() {
                events += "pause"
            }

            override fun onVideoResume() {
                events += "resume"
            }

            override fun onVideoMute(isMute: Boolean) {
                events += "mute $isMute"
            }

            override fun onVideoEnd() {
                events += "end"
            }
        })
        // Waits for the first, non-replay start before any control call, so every later event
        // follows playback.
        awaitMain("video playing") { "start replay=false" in events }
        assertTrue(content.hasVideoContent() && controller.isVideoPlaying())
        // The toggle reports mute false, which shows playback began muted.
        controller.toggleMuteState()
        controller.pause(true)
        // pause takes effect at once, since isVideoPaused is checked without running the looper.
        assertTrue(controller.isVideoPaused)
        controller.resume()
        // Playing through 8 s needs the looper advanced by whole seconds, hence the 1000 ms step.
        awaitMain("video end", stepMs = 1000) { "end" in events }
        // replay reports a start with isReplay true, which closes the expected sequence.
        controller.replay()
        assertEquals(listOf("start replay=false", "mute false", "pause", "resume", "end", "start replay=true"), events)
    }

    @Test
    fun videoPausedBeforeItIsReadyStartsOnlyOnResume() {
        val content = videoContent()
        val controller = content.getVideoController()
        val starts = mutableListOf<Boolean>()
        controller.setVideoEventListener(object : VideoListener {
            override fun onVideoStart(isReplay: Boolean) {
                starts += isReplay
            }
        })
        // the screen is left while the video still prepares
        controller.pause(false)
        // Preparation still completes while paused, but it must not start playback.
        awaitMain("video ready") { content.hasVideoContent() }
        // Lets another second of delayed work run, so a start scheduled after preparation would
        // show up here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(emptyList<Boolean>(), starts)
        assertFalse(controller.isVideoPlaying())

        // resume starts playback at once, as the start is checked without running the looper
        // again.
        controller.resume()
        assertEquals(listOf(false), starts)
        assertTrue(controller.isVideoPlaying())
    }
}
