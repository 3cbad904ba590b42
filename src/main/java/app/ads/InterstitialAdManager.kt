/*
 * Loads and shows a MaxInterstitialAd for one ad unit, sharing state, timer and timing fields with
 * AdManagerBase. load records the unit and tracker, starts the timer, sets LOADING and builds an
 * ad wired to ProductPurchaseCallback, which later cancels the timer and moves the state on. The
 * SDK load itself runs on the main thread, and reload repeats load with the stored unit and
 * tracker.
 */
package app.ads

import adloader.AdEventTracker
import adloader.AdManagerBase
import adloader.AdState
import ad.bidding.AdSdkManager
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.ads.MaxInterstitialAd
import com.example.ad_lib.sdk.enums.AdErrorCode
import strings.StringDecoder
import app.util.ThreadUtils
import app.util.DebugLog

class InterstitialAdManager : AdManagerBase() {

    var interstitialAd: MaxInterstitialAd? = null

    override fun load(adUnitId: String, callback: AdEventTracker?) {
        this.adUnitId = adUnitId
        this.eventTracker = callback

        // A repeated call while loading returns early, but only after the unit id and tracker
        // above have already been replaced.
        if (status == AdState.LOADING) {
            DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
            return
        }

        scheduleTimer()

        status = AdState.LOADING
        startTime = System.currentTimeMillis()

        val activity = AdSdkManager.currentActivityRef.get()
        if (activity != null) {
            interstitialAd = MaxInterstitialAd(this.adUnitId).apply {
                setListener(ProductPurchaseCallback(this@InterstitialAdManager))
                // Stores each paid event's revenue on the manager, where click and display
                // callbacks read it.
                revenueListener = MaxAdRevenueListener { ad ->
                    revenue = ad.revenue
                    AdSdkInitializer.logAdRevenue(ad)
                }
            }
            ThreadUtils.runOnMainThread { loadAd() }
        } else {
            // With no activity the failure goes through onAdLoadStarted with code 30000001 and a
            // zero duration.
            cancelTimer()
            val errCode = AdErrorCode.fromCode(30000001)
            eventTracker?.onAdLoadStarted(errCode.code, 0, errCode.message)
        }
    }

    override fun isReady(): Boolean {
        return interstitialAd?.isReady == true
    }

    override fun reload() {
        adUnitId?.let { load(it, eventTracker) }
    }

    override fun show() {
        if (isReady()) {
            interstitialAd?.showAd(AdSdkManager.currentActivityRef.get())
        } else {
            eventTracker?.onAdError(AdErrorCode.fromCode(10000003))
        }
    }

    private fun loadAd() {
        interstitialAd?.loadAd()
        eventTracker?.trackAdShow()
    }

    override fun getNetworkName(): String {
        return StringDecoder.decode("", "")
    }
}
