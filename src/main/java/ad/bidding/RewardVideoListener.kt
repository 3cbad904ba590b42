/*
 * Forwards reward video events to the app callback, hiding the loading indicator first on each
 * one; on close, a true rewarded flag gives onRewardVideoFinish, otherwise onRewardVideoClose.
 */
package ad.bidding

import adloader.AdCallbacks
import com.example.ad_lib.sdk.enums.AdErrorCode

class RewardVideoListener : AdCallbacks {
    override fun onAdShow() {
        AdSdkManager.hideLoading()
        AdSdkManager.callBack?.onRewardVideoShow()
    }

    override fun onAdShowFail(code: AdErrorCode) {
        AdSdkManager.hideLoading()
        AdSdkManager.callBack?.onRewardVideoShowFail(code.message)

    }

    override fun onAdClose(rewarded: Boolean) {
        AdSdkManager.hideLoading()
        if (rewarded) {
            AdSdkManager.callBack?.onRewardVideoFinish()
        } else {
            AdSdkManager.callBack?.onRewardVideoClose()
        }
    }


}
