/*
 * Forwards each banner event from AdCallbacks.BannerCallback to AdSdkManager.callBack, and does
 * nothing when no callback is set.
 */
package ad.bidding

import adloader.AdCallbacks
import com.example.ad_lib.sdk.enums.AdErrorCode

/** Banner 广告回调桥接：适配 AdCallbacks.BannerCallback → WCommercialSDKCallBack */
class BannerBridge : AdCallbacks.BannerCallback {
    /**
     * The enableTimer flag is not passed on.
     */
    override fun onBannerRemoved(enableTimer: Boolean) {
        AdSdkManager.callBack?.onBannerRemoved()
    }

    override fun onBannerShow() {
        AdSdkManager.callBack?.onBannerShow()
    }

    override fun onBannerShowFail(error: AdErrorCode) {
        // Only the error's message reaches the outer callback.
        AdSdkManager.callBack?.onBannerShowFail(error.message)
    }
}
