/*
 * Handles a native lookup result: a slot is added to AdManager.activeAds, given a NativeListener
 * and has its adapter cancelled, while null logs an error, maps the SDK init state to an error
 * code and reports it to the app callback and analytics.
 */
package ad.bidding

import adloader.AdSlot
import app.util.DebugLog
import app.util.ThinkingAnalyticsHelper
import com.example.ad_lib.sdk.enums.AdErrorCode
import com.example.ad_lib.sdk.enums.SdkInitState
import strings.StringDecoder

class NativeInitHandler : (AdSlot?) -> Boolean {
    override fun invoke(adSlot: AdSlot?): Boolean {
        if (adSlot != null) {
            AdManager.activeAds.add(adSlot)
            adSlot.callback = NativeListener()
            adSlot.adapter?.cancel()
        } else {
            DebugLog.logError(
                DebugLog.TAG,
                StringDecoder.decode("", "")
            )
            // Unlike the interstitial and reward video handlers, this failure path neither hides
            // loading nor invalidates a cache key.
            val errorCode = when (AdManager.initState) {
                SdkInitState.NONE -> AdErrorCode.fromCode(10000017)
                SdkInitState.FAIL -> AdErrorCode(
                    10000018,
                    String.format(AdErrorCode.fromCode(10000018).message, AdManager.placementId)
                )
                SdkInitState.SUCCESS -> AdErrorCode.fromCode(10000003)
            }
            AdSdkManager.callBack?.onNativeShowFail(errorCode.message)
            ThinkingAnalyticsHelper.trackEventWithValue(
                errorCode.code,
                StringDecoder.decode("", ""),
                errorCode.message
            )
        }
        return true
    }

}
