/*
 * Forwards MAX native ad events to an AdEventTracker and updates the shared NativeAdManager. A
 * load failure stops the timer and returns the manager to IDLE and inactive. A successful load
 * destroys the previous ad, stores the new ad and view, sets LOADED and a bid price, then
 * completes any show requested before the ad arrived.
 */
package app.ads

import adloader.AdEventTracker
import adloader.AdLoader
import adloader.AdState
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import strings.StringDecoder
import app.util.DebugLog

class NativeAdListener(private val manager: NativeAdManager, private val callback: AdEventTracker?) : MaxNativeAdListener() {

    override fun onNativeAdClicked(ad: MaxAd) {
        callback?.trackAdImpression(ad.networkName, manager.revenue)
    }

    override fun onNativeAdExpired(ad: MaxAd) {
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
        // An expired ad triggers a fresh load through the manager.
        manager.reload()
    }

    override fun onNativeAdLoadFailed(adUnitId: String?, error: MaxError) {
        manager.cancelTimer()
        manager.status = AdState.IDLE
        manager.isAdActive = false
        callback?.onAdLoadStarted(
            error.code,
            AdLoader.toSeconds(System.currentTimeMillis() - manager.startTime),
            error.message
        )
    }

    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", "") + (nativeAdView != null))
        // The old ad is destroyed through the loader before its reference is overwritten, since
        // afterwards it could not be reached to release it.
        manager.nativeAd?.let {
            manager.nativeAdLoader?.destroy(it)
        }
        manager.nativeAd = ad
        manager.nativeAdView = nativeAdView
        manager.cancelTimer()
        manager.status = AdState.LOADED

        // A zero revenue from this network is reported as 0.1
        manager.bidPrice = ad.revenue.let {
            if (StringDecoder.decode("", "") == ad.networkName && 0.0 == it) 0.1 else it
        }

        callback?.onAdLoaded(
            ad.networkName,
            AdLoader.toSeconds(System.currentTimeMillis() - manager.startTime)
        )

        if (manager.isShowPending) {
            // The flag is cleared before show() so one pending request produces only one show
            // call.
            manager.isShowPending = false
            manager.show()
        }
    }
}
