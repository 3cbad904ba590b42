/*
 * Builds and sends the request for unacknowledged orders. The advertising id is read only once
 * AdSdkManager has started, and the app id comes from the request config. If either is blank, it
 * reports -1 through syncUnAckPurchases and stops. Otherwise it serializes an UnAckOrderRequest,
 * encrypts the JSON with CryptoHelper and posts it asynchronously, leaving the result to
 * UnAckOrderCallback.
 */
package ad.network

import ad.bidding.AdSdkManager
import app.billing.CryptoHelper
import strings.StringDecoder
import app.util.DebugLog
import app.util.DeviceIds
import app.util.GsonUtils
import com.example.ad_lib.sdk.WCommercialSDK
import com.example.ad_lib.sdk.bean.UnAckOrderRequest
import com.google.gson.JsonSyntaxException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun fetchUnAckOrders() {
    val advertisingId =
        if (AdSdkManager.started) {
            // Before the SDK starts, the id is empty, so the blank check below always ends the
            // fetch.
            DeviceIds.getStoredAdId()
        } else {
            val event = StringDecoder.decode("", "")
            val message = event
            DebugLog.logDebug(DebugLog.TAG, message)
            ""
        }
    val config = AdSdkManager.config
    val appId = config?.requestConfig?.app_id
    if (advertisingId.isNullOrBlank()) {
        val message = StringDecoder.decode("", "")
        HttpReporter.syncUnAckPurchases(-1, message)
        return
    }
    if (appId.isNullOrBlank()) {
        val message = StringDecoder.decode("", "")
        HttpReporter.syncUnAckPurchases(-1, message)
        return
    }
    // The timestamp is in whole seconds since the epoch.
    val reqTime = (System.currentTimeMillis() / 1000).toInt()
    val reqSdkVersion = SdkHelper.sdkVersion
    val reqAppVersion = SdkHelper.getAppVersionName(AdSdkManager.getApplication())
    val reqCfgVersion = WCommercialSDK.getSDKVersionName(AdSdkManager.getApplication())
    val reqTimezone = SdkHelper.getTimeZoneId()
    val requestBean =
        UnAckOrderRequest(
            appId,
            advertisingId,
            reqTime,
            reqAppVersion,
            reqCfgVersion,
            reqTimezone,
        )

    try {
        val json = GsonUtils.toJson(requestBean)
        val requestLog = StringDecoder.decode("", "") + json
        var event = requestLog
        DebugLog.logDebug(DebugLog.TAG, event)
        if (json.isNullOrBlank()) {
            val message = StringDecoder.decode("", "")
            HttpReporter.syncUnAckPurchases(-1, message)
            return
        }
        // 加密一下。
        val secretBody = CryptoHelper.encrypt(json)
        event =
            StringDecoder.decode("", "") + secretBody
        DebugLog.logDebug(DebugLog.TAG, event)
        val requestBody = secretBody.toRequestBody(HttpReporter.mediaType)
        val request =
            Request.Builder()
                .url(StringDecoder.decode("", ""))
                .post(requestBody)
                .build()
        // Each fetch gets a new callback, so its retry count starts at zero.
        val onceCallback = UnAckOrderCallback(request)
        HttpReporter.httpClient
            .newCall(request)
            .enqueue(onceCallback)
    } catch (e: JsonSyntaxException) {
        val message = StringDecoder.decode("", "")
        HttpReporter.syncUnAckPurchases(-1, message)
    } catch (e: Exception) {
        val message = StringDecoder.decode("", "") + e.message
        HttpReporter.syncUnAckPurchases(-1, message)
    }
}
