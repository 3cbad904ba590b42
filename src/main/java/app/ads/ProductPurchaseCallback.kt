/*
 * Handles MAX full-screen ad events for any AdManagerBase, turning them into state changes and
 * AdEventTracker calls. Every callback except a click cancels the manager's timer. Load failure,
 * display failure and hiding return the state to IDLE, while a successful load sets LOADED and a
 * bid price. Display reports the revenue stored earlier on the manager.
 */
package app.ads

import adloader.AdLoader
import adloader.AdManagerBase
import adloader.AdState
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.example.ad_lib.sdk.enums.AdErrorCode
import strings.StringDecoder
import java.util.UUID

/**
 * 全屏广告（插屏、开屏）事件回调
 */
class ProductPurchaseCallback(private val manager: AdManagerBase) : MaxAdListener {

    override fun onAdClicked(ad: MaxAd) {
        manager.eventTracker?.trackAdImpression(ad.networkName, manager.revenue)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        manager.cancelTimer()
        manager.eventTracker?.trackAdRevenue(
            ad.networkName ?: StringDecoder.decode("", ""),
            manager.revenue,
            ad.format.label ?: StringDecoder.decode("", ""),
            ad.placement ?: StringDecoder.decode("", ""),
            UUID.randomUUID().toString()
        )
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        manager.cancelTimer()
        manager.status = AdState.IDLE
        manager.eventTracker?.onAdError(
            AdErrorCode.create(
                10000001,
                StringDecoder.decode("", "") + ad.adUnitId + StringDecoder.decode("", "") + error.code +
                    StringDecoder.decode("", "") + error.message +
                    StringDecoder.decode("", "") + error.mediatedNetworkErrorCode +
                    StringDecoder.decode("", "") + error.mediatedNetworkErrorMessage
            )
        )
    }

    override fun onAdHidden(ad: MaxAd) {
        manager.cancelTimer()
        manager.status = AdState.IDLE
        manager.eventTracker?.setAdActive(true)
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError) {
        manager.cancelTimer()
        manager.status = AdState.IDLE
        manager.eventTracker?.onAdLoadStarted(
            error.code, AdLoader.toSeconds(System.currentTimeMillis() - manager.startTime), error.message
        )
    }

    override fun onAdLoaded(ad: MaxAd) {
        manager.cancelTimer()
        manager.status = AdState.LOADED

        // A zero revenue from this network is reported as 0.1
        manager.bidPrice = ad.revenue.let {
            // For example, a revenue of 0.0 from the matching network yields a bidPrice of 0.1,
            // while 0.0 from any other network stays 0.0.
            if (StringDecoder.decode("", "") == ad.networkName && 0.0 == it) 0.1 else it
        }

        manager.eventTracker?.onAdLoaded(
            ad.networkName, AdLoader.toSeconds(System.currentTimeMillis() - manager.startTime)
        )
    }
}
