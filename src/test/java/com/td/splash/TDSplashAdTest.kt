/*
 * Drives a splash ad under Robolectric from load to dismissal, then checks the order of its
 * listener events and that an impression request reached the test server. The recording listener
 * collects event names in `events`. awaitMain pumps the main thread until each stage appears. Once
 * the ad has loaded, the ad view is put into a real activity layout, its main image is clicked and
 * the view is taken out again.
 */
package com.td.splash

import android.widget.FrameLayout
import com.td.TDTestServer
import com.td.out.TDSplash
import com.td.out.TDSplashAd
import com.td.out.TDSplashAdListener
import com.td.out.TDSplashConfig
import com.td.out.awaitMain
import com.td.out.RecordingListener
import com.td.out.TDSplashEventListener
import com.td.out.shownActivity
import com.td.pack.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TDSplashAdTest {
    init {
        // Sends Robolectric's log output to stdout, so the SDK's log lines appear in the test
        // output.
        ShadowLog.stream = System.out
    }

    @Test
    fun splashViewShowsIsClickedAndDismissed() {
        // The server has to be up before `load`, because the ad's requests go to it.
        assertTrue(TDTestServer.init())
        val recorder = object : RecordingListener<TDSplashEventListener, TDSplash>(), TDSplashAdListener {}
        val events = recorder.events
        val ad = TDSplashAd("splash-main", TDSplashConfig())
        ad.setListener(recorder)
        ad.load()
        awaitMain("splash loaded") { events.isNotEmpty() }
        val activity = shownActivity()
        val root = FrameLayout(activity)
        activity.setContentView(root)
        // `recorder.ad` is set once "loaded" has arrived, so the `!!` relies on the wait above.
        val view = recorder.ad!!.getAdView()
        root.addView(view)
        awaitMain("splash shown") { "showed" in events }
        view.findViewById<android.view.View>(R.id.td_iv_splash_main).performClick()
        // Taking the view out is what produces "dismissed". The assertion right after it expects
        // the event already recorded, with no wait in between.
        root.removeView(view)
        assertEquals(listOf("loaded", "showed", "clicked", "dismissed"), events)
        // The impression request is awaited after the events, because it can arrive later than the
        // listener calls.
        awaitMain("impression tracker") { TDTestServer.server.requests().any { it.path.startsWith("/track/imp") } }
    }
}
