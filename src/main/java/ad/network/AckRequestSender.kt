/*
 * Acknowledges an order to a remote endpoint. send checks the app id from the loaded ad config and
 * the order id, builds an AckRequest, turns it into JSON, encrypts it and posts it through the
 * shared HttpReporter client without waiting for the reply. Validation and serialization failures
 * are reported through HttpReporter.scheduleEvent with status -1 and a billing code, and
 * AckRequestCallback handles the response.
 */
package ad.network

import ad.bidding.AdSdkManager
import app.billing.CryptoHelper
import app.util.DebugLog
import app.util.GsonUtils
import strings.StringDecoder
import com.example.ad_lib.sdk.WCommercialSDK
import com.example.ad_lib.sdk.bean.AckRequest
import com.example.ad_lib.sdk.bean.BillingCode
import com.google.gson.JsonSyntaxException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class AckRequestSender(private val orderId: String) {

    suspend fun send() {
        val app_id = AdSdkManager.loadConfig()?.requestConfig?.app_id
        // The app id is checked before the order id, so when both are blank the reported code is
        // 500001, not 500002.
        if (app_id.isNullOrBlank()) {
            HttpReporter.scheduleEvent(
                -1,
                BillingCode.getMessageByCode(500001),
                500001,
                orderId
            )
            return
        }
        if (orderId.isBlank()) {
            HttpReporter.scheduleEvent(
                -1, BillingCode.getMessageByCode(500002),
                500002,
                orderId
            )
            return
        }
        val requestBean = AckRequest(
            app_id,
            orderId,
            (System.currentTimeMillis() / 1000).toInt(),
            SdkHelper.getAppVersionName(AdSdkManager.getApplication()),
            WCommercialSDK.getSDKVersionName(AdSdkManager.getApplication()),
            SdkHelper.getTimeZoneId()
        )
        try {
            val body = GsonUtils.toJson(requestBean)
            DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", "") + body)
            if (body.isNullOrBlank()) {
                HttpReporter.scheduleEvent(
                    -1, BillingCode.getMessageByCode(500005),
                    500005,
                    orderId
                )
                return
            }
            // The JSON payload is encrypted before it is posted
            val encrypted = CryptoHelper.encrypt(body)
            val requestBody = encrypted.toRequestBody(HttpReporter.mediaType)
            val url = StringDecoder.decode("", "")
            val request = Request.Builder()
                .url(url)
                .post(requestBody)
                .build()
            val call = HttpReporter.httpClient.newCall(request)
            // enqueue returns at once, so send ends before any response arrives.
            call.enqueue(AckRequestCallback(request, orderId))
        } catch (e: JsonSyntaxException) {
            HttpReporter.scheduleEvent(
                -1, BillingCode.getMessageByCode(500004),
                500004,
                orderId
            )
        } catch (e: Exception) {
            HttpReporter.scheduleEvent(
                -1, BillingCode.getMessageByCode(500005),
                500005,
                orderId
            )
        }
    }
}
