/*
 * Exercises the MAX mediation adapter through a MaxHost helper that records adapter callbacks as
 * strings in calls and waits for them. Init fails with no app id and succeeds with 1001, and a
 * banner load hands a TDBannerAdView to MAX. An interstitial is loaded, shown, tapped and closed
 * in order. A rewarded video played to its end grants coin 10, and a reward request reaches the
 * host's server.
 */
package com.td.network.max

import android.view.View
import android.view.ViewGroup
import com.td.out.TDBannerAdView
import com.td.pack.R
import examples.MaxHost
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TDMaxAdapterTest {
    /**
     * A fresh host per test, since JUnit creates a new instance for each.
     */
    private val host = MaxHost()

    @Test
    fun initFailsWithoutAppIdAndSucceedsWithIt() {
        host.initialize(null)
        // calls is printed on failure, so the recorded callback sequence shows what happened
        // instead.
        assertTrue(host.calls.toString(), host.waitFor("onCompletion(INITIALIZED_FAILURE, \"appId is null\")"))
        host.initialize("1001")
        assertTrue(host.calls.toString(), host.initialized())
    }

    @Test
    fun bannerLoadHandsTheBannerViewToMax() {
        host.initialize("1001")
        assertTrue(host.initialized())
        host.loadBanner("td-banner-1")
        assertTrue(host.calls.toString(), host.waitFor("onAdViewAdLoaded(TDBannerAdView)"))
        assertTrue(host.bannerView is TDBannerAdView)
    }

    @Test
    fun interstitialShowsAndReportsDisplayedClickedHidden() {
        host.initialize("1001")
        assertTrue(host.initialized())
        // The same params are used for load and show, so show finds the ad that load prepared.
        val params = host.adParams("td-interstitial-1")
        host.adapter.loadInterstitialAd(params, host.activity, host.interstitialListener)
        assertTrue(host.calls.toString(), host.waitFor("onInterstitialAdLoaded"))
        host.adapter.showInterstitialAd(params, host.activity, host.interstitialListener)
        val shown = host.startedActivity()
        assertNotNull(shown)
        assertTrue(host.calls.toString(), host.waitFor("onInterstitialAdDisplayed"))
        // Taps the first child of the interstitial container, the ad content, to trigger the click
        // callback.
        host.tap(shown!!.get().findViewById<ViewGroup>(R.id.td_container_inter_img).getChildAt(0))
        assertTrue(host.calls.toString(), host.waitFor("onInterstitialAdClicked"))
        shown.get().findViewById<View>(R.id.td_btn_inter_img_close).performClick()
        shown.pause().stop().destroy()
        assertTrue(host.calls.toString(), host.waitFor("onInterstitialAdHidden"))
    }

    @Test
    fun rewardedVideoWatchedToTheEndRewardsTheUser() {
        host.initialize("1001")
        assertTrue(host.initialized())
        val params = host.adParams("td-reward-video-1")
        host.adapter.loadRewardedAd(params, host.activity, host.rewardedListener)
        assertTrue(host.calls.toString(), host.waitFor("onRewardedAdLoaded"))
        host.adapter.showRewardedAd(params, host.activity, host.rewardedListener)
        val played = host.startedActivity()
        assertNotNull(played)
        // The video plays in looper time, so these waits step by 500 ms.
        assertTrue(host.calls.toString(), host.waitFor("onRewardedAdDisplayed", stepMs = 500))
        assertTrue(host.calls.toString(), host.waitFor("onUserRewarded(coin, 10)", stepMs = 500))
        // The reward request is sent apart from the callback, so its arrival is awaited
        // separately.
        com.td.out.awaitMain("reward callback") { MaxHost.server.requests().any { it.path.startsWith("/reward") } }
    }
}
