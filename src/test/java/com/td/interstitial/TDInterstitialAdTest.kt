package com.td.interstitial

import android.view.View
import com.td.TDTestServer
import com.td.out.TDInterstitial
import com.td.out.TDInterstitialAd
import com.td.out.TDInterstitialAdListener
import com.td.out.TDInterstitialConfig
import com.td.out.awaitMain
import com.td.out.RecordingListener
import com.td.out.TDInterstitialEventListener
import com.td.pack.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TDInterstitialAdTest {
    init {
        ShadowLog.stream = System.out
    }

    @Test
    fun videoInterstitialLoadsAndShowsInItsActivity() {
        assertTrue(TDTestServer.init())
        val recorder = object : RecordingListener<TDInterstitialEventListener, TDInterstitial>(), TDInterstitialAdListener {}
        val events = recorder.events
        val ad = TDInterstitialAd("inter-video", TDInterstitialConfig())
        ad.setListener(recorder)
        ad.load()
        awaitMain("interstitial loaded") { events.isNotEmpty() }
        assertEquals(listOf("loaded"), events)

        ad.show()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TDInterstitialVideoActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(TDInterstitialVideoActivity::class.java, intent).setup()
        awaitMain("video started") { "showed" in events }
        controller.get().findViewById<View>(R.id.td_exo_content_frame).performClick()
        controller.pause().stop().destroy()
        assertEquals(listOf("loaded", "showed", "clicked", "dismissed"), events)
        awaitMain("VAST impression and click trackers") {
            val paths = TDTestServer.server.requests().map { it.path }
            paths.any { it.contains("event=impression") } && paths.any { it.contains("event=click") }
        }
    }

    @Test
    fun htmlInterstitialSkipsVastAndShowsInTheImageActivity() {
        assertTrue(TDTestServer.init())
        val recorder = object : RecordingListener<TDInterstitialEventListener, TDInterstitial>(), TDInterstitialAdListener {}
        val ad = TDInterstitialAd("inter-html", TDInterstitialConfig())
        ad.setListener(recorder)
        ad.load()
        awaitMain("interstitial loaded") { recorder.events.isNotEmpty() }
        ad.show()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TDInterstitialImageActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(TDInterstitialImageActivity::class.java, intent).setup()
        controller.get().findViewById<View>(R.id.td_btn_inter_img_close).performClick()
        controller.pause().stop().destroy()
        assertEquals(listOf("loaded", "showed", "dismissed"), recorder.events)
    }
}
