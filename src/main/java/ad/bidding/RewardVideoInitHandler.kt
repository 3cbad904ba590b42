/*
 * Handles a reward video lookup result like the interstitial handler: a slot gets a
 * RewardVideoListener and its adapter cancelled, while null maps the SDK init state to an error
 * code, reports it to the app callback and analytics, hides loading and invalidates a cache key.
 */
package ad.bidding

import adloader.AdSlot
import app.util.ThinkingAnalyticsHelper
import com.example.ad_lib.sdk.enums.AdErrorCode
import com.example.ad_lib.sdk.enums.SdkInitState
import strings.StringDecoder

class RewardVideoInitHandler : (AdSlot?) -> Boolean {
    override fun invoke(adSlot: AdSlot?): Boolean {
        if (adSlot != null) {
            adSlot.callback = RewardVideoListener()
            adSlot.adapter?.cancel()
        } else {
            val errorCode = when (AdManager.initState) {
                SdkInitState.NONE -> AdErrorCode.fromCode(10000017)
                SdkInitState.FAIL -> AdErrorCode(
                    10000018,
                    String.format(AdErrorCode.fromCode(10000018).message, AdManager.placementId)
                )
                SdkInitState.SUCCESS -> AdErrorCode.fromCode(10000003)
            }
            // 回调
            AdSdkManager.callBack?.onRewardVideoShowFail(errorCode.message)
            // 埋点
            ThinkingAnalyticsHelper.trackEventWithValue(
                errorCode.code,
                StringDecoder.decode("", ""),
                errorCode.message
            )
            AdSdkManager.hideLoading()
            AdCache.invalidateKey(StringDecoder.decode("", ""))
        }
        // Returns true on both paths.
        return true
    }

}
