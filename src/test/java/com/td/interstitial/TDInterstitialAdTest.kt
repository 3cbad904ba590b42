/*
 * Runs interstitial ads end to end against the test server. A video placement opens the video
 * activity and reports loaded, showed, clicked and dismissed, and it sends VAST impression and
 * click trackers. An HTML placement opens the image activity instead, a tap on a link counts as
 * one click, and blank markup fails the show. Each test loads, waits for the first listener event,
 * calls show, and builds the started activity with Robolectric; dismissed is expected once that
 * activity is torn down.
 */
package com.td.interstitial

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.td.TDTestServer
import com.td.core.TDError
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
import org.robolectric.android.controller.ActivityController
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
        // Waits for any first event, then checks that it is loaded and not an error.
        awaitMain("interstitial loaded") { events.isNotEmpty() }
        assertEquals(listOf("loaded"), events)

        ad.show()
        // Under Robolectric, show only records a start intent; the test reads it back and builds
        // the activity itself.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TDInterstitialVideoActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(TDInterstitialVideoActivity::class.java, intent).setup()
        awaitMain("video started") { "showed" in events }
        // A tap on the video frame counts as the click.
        controller.get().findViewById<View>(R.id.td_exo_content_frame).performClick()
        controller.pause().stop().destroy()
        assertEquals(listOf("loaded", "showed", "clicked", "dismissed"), events)
        // Trackers are sent asynchronously, so the looper runs until requests with
        // event=impression and event=click have both reached the server.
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
        // Closing through the button and then destroying still yields one dismissal, with no click
        // recorded.
        controller.get().findViewById<View>(R.id.td_btn_inter_img_close).performClick()
        controller.pause().stop().destroy()
        assertEquals(listOf("loaded", "showed", "dismissed"), recorder.events)
    }

    /** Loads the HTML interstitial, shows it and builds its activity. */
    private fun showHtml(blankMarkup: Boolean = false): Pair<ActivityController<TDInterstitialImageActivity>, List<String>> {
        assertTrue(TDTestServer.init())
        val recorder = object : RecordingListener<TDInterstitialEventListener, TDInterstitial>(), TDInterstitialAdListener {}
        val ad = TDInterstitialAd("inter-html", TDInterstitialConfig())
        ad.setListener(recorder)
        ad.load()
        awaitMain("interstitial loaded") { recorder.events.isNotEmpty() }
        // With blankMarkup, the loaded bean's adm is emptied before show to reach the
        // invalid-markup path.
        if (blankMarkup) (recorder.ad as InterstitialAdImpl).bean.adm = ""
        ad.show()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Returns the controller with the recorder's live event list, so events that arrive later
        // still show up in it.
        return Robolectric.buildActivity(TDInterstitialImageActivity::class.java, intent).setup() to recorder.events
    }

    @Test
    fun tapOnALinkInTheHtmlIsOneClick() {
        val (controller, events) = showHtml()
        // the touch and the link it opens both report the tap
        val web = controller.get().findViewById<ViewGroup>(R.id.td_container_inter_img).getChildAt(0) as WebView
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // Calls the web view client directly, as if the page opened a link to the server's landing
        // path.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "${TDTestServer.server.baseUrl}/landing")
        controller.pause().stop().destroy()
        // A single clicked between showed and dismissed shows that the touch and the link were
        // merged.
        assertEquals(listOf("loaded", "showed", "clicked", "dismissed"), events)
    }

    @Test
    fun blankMarkupFailsTheShowWithoutADismissal() {
        val (controller, events) = showHtml(blankMarkup = true)
        controller.pause().stop().destroy()
        // Blank markup ends in show failed with AD_IS_INVALID, and neither showed nor dismissed
        // follows, even after the activity is destroyed.
        assertEquals(listOf("loaded", "show failed ${TDError.AD_IS_INVALID}"), events)
    }
}
