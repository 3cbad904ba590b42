package ad.bidding

import adloader.AdCallbacks
import com.example.ad_lib.sdk.enums.AdErrorCode

class RewardVideoListener : AdCallbacks {
    override fun onAdShow() {
        AdSdkManager.runOnMainThread()
        AdSdkManager.callBack?.onRewardVideoShow()
    }

    override fun onAdShowFail(code: AdErrorCode) {
        AdSdkManager.runOnMainThread()
        AdSdkManager.callBack?.onRewardVideoShowFail(code.message)

    }

    override fun onAdClose(rewarded: Boolean) {
        AdSdkManager.runOnMainThread()
        if (rewarded) {
            AdSdkManager.callBack?.onRewardVideoFinish()
        } else {
            AdSdkManager.callBack?.onRewardVideoClose()
        }
    }


}
