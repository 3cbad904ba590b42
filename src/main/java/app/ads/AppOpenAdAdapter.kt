package app.ads

import adloader.AdEventTracker
import adloader.AdState
import adloader.AdManagerBase
import app.util.DebugLog
import app.util.ThreadUtils
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxAppOpenAd
import com.example.ad_lib.sdk.enums.AdErrorCode
import strings.StringDecoder

/**
 * AppOpen 广告适配器。
 * 在 [load] 时才真正调用 [MaxAppOpenAd.loadAd]。
 */
class AppOpenAdAdapter : AdManagerBase() {

    var appOpenAd: MaxAppOpenAd? = null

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

        appOpenAd = MaxAppOpenAd(placementId).apply {
            setListener(AppOpenAdListener(this@AppOpenAdAdapter))
            setRevenueListener { it -> onRevenuePaid(it) }
        }

        ThreadUtils.runOnMainThread { retryLoad() }
    }

    override fun isReady(): Boolean {
        return appOpenAd?.isReady == true
    }

    override fun reload() {
        placementId?.let { id ->
            load(id, eventTracker)
        }
    }

    override fun show() {
        if (isReady()) {
            appOpenAd?.showAd()
        } else {
            eventTracker?.onAdError(AdErrorCode.fromCode(10000003))
        }
    }

    override fun getAdType(): String {
        return StringDecoder.decode("", "")
    }

    private fun onRevenuePaid(ad: MaxAd) {
        revenue = ad.revenue
        AdSdkInitializer.logAdRevenue(ad)
    }

    private fun retryLoad() {
        appOpenAd?.loadAd()
        eventTracker?.trackAdShow()
    }
}
