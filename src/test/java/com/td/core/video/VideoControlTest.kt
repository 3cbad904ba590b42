package com.td.core.video

import com.td.TDTestServer
import com.td.out.TDNative
import com.td.out.TDNativeAd
import com.td.out.TDNativeAdListener
import com.td.out.TDNativeConfig
import com.td.out.VideoListener
import com.td.out.awaitMain
import com.td.out.RecordingListener
import com.td.out.TDNativeEventListener
import com.td.out.shownActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class VideoControlTest {
    init {
        ShadowLog.stream = System.out
    }

    @Test
    fun videoControllerReportsMutePauseResumeReplay() {
        assertTrue(TDTestServer.init())
        val recorder = object : RecordingListener<TDNativeEventListener, TDNative>(), TDNativeAdListener {}
        val ad = TDNativeAd("native-video", TDNativeConfig(TDNativeConfig.NativeType.SELF_RENDERING))
        ad.setListener(recorder)
        ad.load()
        awaitMain("video native loaded") { recorder.ad != null }

        val activity = shownActivity()
        val media = recorder.ad!!.getMediaView(activity)
        activity.setContentView(media)
        val content = media.getMediaContent()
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
        awaitMain("video playing") { "start replay=false" in events }
        assertTrue(content.hasVideoContent() && controller.isVideoPlaying())
        controller.toggleMuteState()
        controller.pause(true)
        assertTrue(controller.isVideoPaused)
        controller.resume()
        awaitMain("video end", stepMs = 1000) { "end" in events }
        controller.replay()
        assertEquals(listOf("start replay=false", "mute false", "pause", "resume", "end", "start replay=true"), events)
    }
}
