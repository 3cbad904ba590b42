/*
 * Walks the adapter through the calls MAX would make, in a fixed order: initialize, a banner, an
 * interstitial, then a rewarded ad. Each step waits for the listener call MAX would receive.
 * MaxHost holds the adapter, the activity and the recorded calls. Its waitFor pumps the main
 * looper until a call arrives. If a call never arrives, that ad's later steps are skipped instead
 * of failing the test, and the run ends by printing every call received. Activities the ads start
 * are built by startedActivity and taken through their lifecycle by hand.
 */
package examples

import android.view.View
import android.view.ViewGroup
import com.td.pack.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * AppLovin MAX's part for the TD adapter: init, then a banner, an interstitial and a rewarded ad,
 * against the TD server stand-in. Run: mvn -B -q test -Dtest=MaxAdapterExample
 */
@RunWith(RobolectricTestRunner::class)
class MaxAdapterExample {
    @Test
    fun maxDrivesTheTDAdapter() {
        val host = MaxHost()
        println("MAX -> initialize(app_id=1001, consent given, not age restricted, sale allowed)")
        host.initialize("1001")
        // Waits for init to complete. The returned flag is not checked, so the banner load follows
        // once the wait ends either way.
        host.initialized()

        println("MAX -> loadAdViewAd(td-banner-1, BANNER)")
        host.loadBanner("td-banner-1")
        if (host.waitFor("onAdViewAdLoaded")) {
            println("MAX shows the banner view in its ad view")
            host.activity.setContentView(host.bannerView)
            // Steps of 250 ms move the looper clock forward, so display work posted with a delay
            // can run within the 3000 ms limit.
            host.waitFor("onAdViewAdDisplayed", 3000, 250)
        }

        // The same parameters object is passed to load and to show, so whatever the adapter put in
        // its extras map at load is still there at show.
        val interstitial = host.adParams("td-interstitial-1")
        println("MAX -> loadInterstitialAd(td-interstitial-1)")
        host.adapter.loadInterstitialAd(interstitial, host.activity, host.interstitialListener)
        if (host.waitFor("onInterstitialAdLoaded")) {
            println("MAX -> showInterstitialAd(td-interstitial-1)")
            host.adapter.showInterstitialAd(interstitial, host.activity, host.interstitialListener)
            // Returns null when the adapter started no activity, and then the display steps are
            // skipped.
            host.startedActivity()?.let { shown ->
                host.waitFor("onInterstitialAdDisplayed", 2000)
                println("user taps the ad, then closes it")
                // The safe calls mean a missing container or child skips the tap instead of
                // throwing.
                shown.get().findViewById<ViewGroup>(R.id.td_container_inter_img)?.getChildAt(0)?.let { host.tap(it) }
                shown.get().findViewById<View>(R.id.td_btn_inter_img_close)?.performClick()
                // Takes the activity down as the system would after closing it: pause, then stop,
                // then destroy. The hidden callback is only awaited after that.
                shown.pause().stop().destroy()
                host.waitFor("onInterstitialAdHidden", 2000)
            }
        }

        val rewarded = host.adParams("td-reward-video-1")
        println("MAX -> loadRewardedAd(td-reward-video-1)")
        host.adapter.loadRewardedAd(rewarded, host.activity, host.rewardedListener)
        if (host.waitFor("onRewardedAdLoaded")) {
            println("MAX -> showRewardedAd(td-reward-video-1)")
            host.adapter.showRewardedAd(rewarded, host.activity, host.rewardedListener)
            host.startedActivity()?.let { played ->
                println("user watches the video to its end, then closes the ad")
                // A 20000 ms limit in 500 ms looper steps lets the player's clock run through the
                // whole video.
                host.waitFor("onUserRewarded", 20000, 500)
                // `finish` comes before the lifecycle calls, as when the user closes the ad.
                played.get().finish()
                played.pause().stop().destroy()
                host.waitFor("onRewardedAdHidden", 2000)
            }
        }
        println("MAX received: ${host.calls}")
    }
}
