/*
 * Forwards an interstitial's show, show-failure and close events to the app callback, passing only
 * the error message and ignoring the rewarded flag.
 */
package ad.bidding

import adloader.AdCallbacks
import com.example.ad_lib.sdk.enums.AdErrorCode

class InterstitialListener : AdCallbacks {

    override fun onAdShow() {
        AdSdkManager.callBack?.onInterstitialShow()
    }

    override fun onAdShowFail(code: AdErrorCode) {
        AdSdkManager.callBack?.onInterstitialShowFail(code.message)
    }

    override fun onAdClose(rewarded: Boolean) {
        AdSdkManager.callBack?.onInterstitialClose()
    }

}
