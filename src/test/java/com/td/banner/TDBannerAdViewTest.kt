/*
 * Loads TD banners into a shown activity against the local test server and follows their listener
 * events. The first test checks the loaded-then-showed order, an ad height of 50 for a 320x50
 * banner, and a TDBannerView as the rendered child. It also waits for an impression request and
 * for one more bid when the banner refreshes. The second test plays a video banner and clicks its
 * learn-more control, which must arrive as a click.
 */
package com.td.banner

import android.view.ViewGroup
import com.td.TDTestServer
import com.td.out.TDBanner
import com.td.out.TDBannerAdListener
import com.td.out.TDBannerAdView
import com.td.out.TDBannerConfig
import com.td.out.awaitMain
import com.td.out.RecordingListener
import com.td.core.base.ad.BaseAdEventListener
import com.td.out.shownActivity
import com.td.pack.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TDBannerAdViewTest {
    /**
     * Sends Robolectric's log output to stdout for every test in this class, so SDK logs show up
     * in the test output.
     */
    init {
        ShadowLog.stream = System.out
    }

    @Test
    fun bannerLoadsShowsInItsViewAndRefreshes() {
        assertTrue(TDTestServer.init())
        val server = TDTestServer.server
        val activity = shownActivity()
        val adView = TDBannerAdView(activity, "banner-main", TDBannerConfig(TDBannerConfig.BannerSize.W_320_H_50))
        val recorder = object : RecordingListener<BaseAdEventListener, TDBanner>(), TDBannerAdListener {}
        val events = recorder.events
        adView.setListener(recorder)
        // Width -1 is MATCH_PARENT; the fixed height of 150 gives the 50-high banner room to lay
        // out and render.
        activity.setContentView(adView, ViewGroup.LayoutParams(-1, 150))
        adView.load()
        awaitMain("banner shown") { "showed" in events }
        assertEquals(listOf("loaded", "showed"), events)
        assertEquals(50.0, recorder.ad!!.getAdHeight(), 0.0)
        assertTrue(adView.getChildAt(0) is TDBannerView)
        // The impression is an HTTP request, so the test waits until the server has logged one
        // whose path starts with /track/imp.
        awaitMain("impression tracker fired") { server.requests().any { it.path.startsWith("/track/imp") } }

        // the strategy's refreshPacing (30 s) later, the visible banner bids again and renders in place
        val bids = server.requests().count { it.path.startsWith("/bid") }
        // Counting bids before the wait and comparing after it separates the refresh bid from the
        // first load's bid. The 40 s timeout leaves room beyond the 30 s pacing.
        awaitMain("refresh bid", timeoutMs = 40_000, stepMs = 500) {
            server.requests().count { it.path.startsWith("/bid") } > bids
        }
    }

    @Test
    fun videoBannerPlaysAndItsLearnMoreCountsAsClick() {
        assertTrue(TDTestServer.init())
        val activity = shownActivity()
        val recorder = object : RecordingListener<BaseAdEventListener, TDBanner>(), TDBannerAdListener {}
        val adView = TDBannerAdView(activity, "banner-video", TDBannerConfig(TDBannerConfig.BannerSize.W_320_H_50))
        adView.setListener(recorder)
        activity.setContentView(adView, ViewGroup.LayoutParams(-1, 300))
        adView.load()
        awaitMain("video banner shown") { "showed" in recorder.events }
        // getAdView is deprecated, hence the suppression. The video banner renders as the same
        // TDBannerView type.
        @Suppress("DEPRECATION")
        val video = recorder.ad!!.getAdView() as TDBannerView
        awaitMain("video playing") { video.videoController.isVideoPlaying() }
        // The learn-more control is the third child of the td_container_overlay container inside
        // the banner's first child.
        val learnMore = (video.getChildAt(0) as ViewGroup).findViewById<ViewGroup>(R.id.td_container_overlay).getChildAt(2)
        learnMore.performClick()
        // The click reaches the listener as clicked, right after loaded and showed, with no other
        // event in between.
        assertEquals(listOf("loaded", "showed", "clicked"), recorder.events)
    }
}
