/*
 * Forwards a native ad's show and show-failure events to the app callback; a close is reported as
 * onNativeRemoved whatever the rewarded flag.
 */
package ad.bidding

import adloader.AdCallbacks
import com.example.ad_lib.sdk.enums.AdErrorCode

class NativeListener : AdCallbacks {

    override fun onAdShow() {
        AdSdkManager.callBack?.onNativeShow()
    }

    override fun onAdShowFail(code: AdErrorCode) {
        AdSdkManager.callBack?.onNativeShowFail(code.message)
    }

    override fun onAdClose(rewarded: Boolean) {
        AdSdkManager.callBack?.onNativeRemoved()
    }
}
