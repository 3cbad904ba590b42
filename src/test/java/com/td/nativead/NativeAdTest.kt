/*
 * Tests native ads from the test server in both rendering modes. A self-rendered ad is bound to
 * views the app builds; it reports showed once visible and clicked on a tap, and it sends
 * impression and click trackers. A template ad renders once, and a second render request fails
 * with a message. One recorder per test instance collects the events, and setUp starts the SDK
 * against the test server before each test.
 */
package com.td.nativead

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.td.TDTestServer
import com.td.out.TDNative
import com.td.out.TDNativeAdListener
import com.td.out.TDNativeConfig
import com.td.out.awaitMain
import com.td.out.RecordingListener
import com.td.out.TDNativeEventListener
import com.td.out.shownActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class NativeAdTest {
    /**
     * Shared by load and the tests; JUnit builds a new instance per test, so the event list starts
     * empty each time.
     */
    private val recorder = object : RecordingListener<TDNativeEventListener, TDNative>(), TDNativeAdListener {}
    private val events = recorder.events

    @Before
    fun setUp() {
        ShadowLog.stream = System.out
        assertTrue(TDTestServer.init())
    }

    private fun load(placement: String, type: TDNativeConfig.NativeType): TDNative {
        val ad = com.td.out.TDNativeAd(placement, TDNativeConfig(type))
        ad.setListener(recorder)
        ad.load()
        // Returns once the first event arrives; recorder.ad is then non-null only if that event
        // was a load.
        awaitMain("native loaded") { events.isNotEmpty() }
        return recorder.ad!!
    }

    @Test
    fun nativeAdBoundToTheAppsOwnViews() {
        val ad = load("native-self", TDNativeConfig.NativeType.SELF_RENDERING)
        assertEquals("Stand-in native ad", ad.getTitle())
        val activity = shownActivity()
        val container = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        val title = TextView(activity).apply { text = ad.getTitle() }
        val media = ad.getMediaView(activity)
        val logo = ad.getAdLogoView(activity)
        val dislike = View(activity)
        // Each view is stacked at full width and 100 px high, so all of them are laid out inside
        // the visible window.
        listOf(title, media, logo, dislike).forEach { container.addView(it, LinearLayout.LayoutParams(-1, 100)) }
        activity.setContentView(container)

        // The title, media and logo views are passed as clickable views and the blank view as the
        // dislike view; bind returns true on success.
        assertTrue(ad.bindViewsForInteraction(container, listOf(title, media, logo), dislike))
        awaitMain("native shown") { "showed" in events }
        // A click on one bound view is enough to report clicked.
        title.performClick()
        assertEquals(listOf("loaded", "showed", "clicked"), events)
        awaitMain("impression and click trackers") {
            val paths = TDTestServer.server.requests().map { it.path }
            paths.any { it.startsWith("/track/imp") } && paths.any { it.startsWith("/track/click") }
        }
    }

    @Test
    fun nativeAdRenderedFromTheTemplateOnlyOnce() {
        val ad = load("native-template", TDNativeConfig.NativeType.TEMPLATE_RENDERING)
        val activity = shownActivity()
        ad.renderForTemplate(activity)
        // The rendered view arrives through onRenderSuccess, so it is read from the recorder only
        // after this wait.
        awaitMain("template rendered") { recorder.rendered != null }
        activity.setContentView(FrameLayout(activity).apply { addView(recorder.rendered) })
        awaitMain("template shown") { "showed" in events }

        ad.renderForTemplate(activity)
        // The fourth event is the refusal; no second rendered appears.
        awaitMain("second render refused") { events.size == 4 }
        assertEquals(listOf("loaded", "rendered", "showed", "render failed native ad already rendered"), events)
    }
}
