/*
 * Each event reaches the app only when AdSdkManager.callBack is non-null; a failure passes just
 * the error message, and close ignores the rewarded flag.
 */
package ad.bidding

import adloader.AdCallbacks
import com.example.ad_lib.sdk.enums.AdErrorCode

/**
 * SplashListener 实现 AdCallbacks，把开屏广告的展示、展示失败和关闭回调转发给 callBack。
 */
class SplashListener : AdCallbacks {

    override fun onAdShow() {
        AdSdkManager.callBack?.onSplashShow()
    }

    override fun onAdShowFail(code: AdErrorCode) {
        AdSdkManager.callBack?.onSplashShowFail(code.message)
    }

    override fun onAdClose(rewarded: Boolean) {
        AdSdkManager.callBack?.onSplashClose()
    }

}
