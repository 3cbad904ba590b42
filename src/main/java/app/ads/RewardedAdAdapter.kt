/*
 * Wraps an AppLovin MAX rewarded ad behind AdManagerBase. RewardedAdListener receives its
 * callbacks and updates status, bidPrice, startTime and rewardGranted on this object. load ignores
 * calls made while LOADING and fails early when no current activity is held. Otherwise it posts
 * loadAd to the main thread. show passes the current activity and needs isReady to be true.
 */
package app.ads

import ad.bidding.AdSdkManager
import adloader.AdEventTracker
import adloader.AdState
import adloader.AdManagerBase
import app.util.DebugLog
import app.util.ThreadUtils
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.example.ad_lib.sdk.enums.AdErrorCode
import strings.StringDecoder

/**
 * Rewarded 广告适配器。
 * 在 [load] 时才真正调用 [MaxRewardedAd.loadAd]。
 */
class RewardedAdAdapter : AdManagerBase() {

    var rewardedAd: MaxRewardedAd? = null
    /**
     * Set false when the ad is displayed and true by onUserRewarded, and onAdHidden reads it to
     * decide what to report.
     */
    var rewardGranted: Boolean = false

    override fun load(placementId: String, tracker: AdEventTracker?) {
        this.placementId = placementId
        this.eventTracker = tracker

        if (status == AdState.LOADING) {
            DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
            return
        }
        resetState()
        status = AdState.LOADING
        startTime = System.currentTimeMillis()

        val activity = AdSdkManager.currentActivityRef.get()
        // With no activity the load fails at once: the timer is cancelled and error 30000001 goes
        // to onAdLoadStarted with a duration of 0.
        if (activity == null) {
            cancelTimer()
            tracker?.let {
                val err = AdErrorCode.fromCode(30000001)
                tracker.onAdLoadStarted(err.code, 0, err.message)
            }
            return
        }

        // getInstance is called with a safe call here, so if it yields null, rewardedAd stays null
        // and retryLoad does nothing.
        rewardedAd = MaxRewardedAd.getInstance(placementId)?.apply {
            setListener(RewardedAdListener(this@RewardedAdAdapter))
            setRevenueListener { it -> onRevenuePaid(it) }
        }

        ThreadUtils.runOnMainThread { retryLoad() }
    }

    override fun isReady(): Boolean {
        return rewardedAd?.isReady == true
    }

    override fun reload() {
        placementId?.let { id ->
            load(id, eventTracker)
        }
    }

    override fun show() {
        if (isReady()) {
            rewardedAd?.showAd(AdSdkManager.currentActivityRef.get())
        } else {
            eventTracker?.onAdError(AdErrorCode.fromCode(10000003))
        }
    }

    override fun getAdType(): String {
        return StringDecoder.decode("", "")
    }

    private fun onRevenuePaid(ad: MaxAd) {
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
        revenue = ad.revenue
        AdSdkInitializer.logAdRevenue(ad)
    }

    fun retryLoad() {
        rewardedAd?.loadAd()
        eventTracker?.trackAdShow()
    }
}
