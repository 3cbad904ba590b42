/*
 * Builds a create-order request from the configured app id, the stored ad id, the amount and the
 * tag, encrypts its JSON and posts it asynchronously. The response is handed to OrderCallback. A
 * missing id or a failed serialization is reported through HttpReporter.logEvent with a
 * BillingCode number and its message, and then nothing is sent.
 */
package ad.network

import ad.bidding.AdSdkManager
import app.billing.CryptoHelper
import app.util.DebugLog
import app.util.DeviceIds
import app.util.GsonUtils
import com.example.ad_lib.sdk.WCommercialSDK
import com.example.ad_lib.sdk.bean.BillingCode
import com.example.ad_lib.sdk.bean.CreateOrderRequest
import com.google.gson.JsonSyntaxException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import strings.StringDecoder

class CreateOrderAction(
    private val tag: String,
    private val amount: Int,
    private val callback: (Boolean, String, Int, String) -> Boolean
) {

    /**
     * The callback is stored before any check, so ReportResultAction invokes this order's callback
     * rather than one left by an earlier order, even when this run stops early.
     */
    suspend fun run() {
        // --- 确保每次都设置最新的 callback ---
        HttpReporter.eventHandler = callback

        // 1. 获取必要的ID和配置
        val appId = AdSdkManager.loadConfig()?.requestConfig?.app_id
        val adid = DeviceIds.storedAdId

        // 2. 检查ID是否存在
        if (appId.isNullOrBlank()) {
            // A missing app id returns here with 220001, so the ad id is not checked and only one
            // error is logged.
            HttpReporter.logEvent(tag, 220001, BillingCode.getMessageByCode(220001))
            return
        }
        if (adid.isNullOrBlank()) {
            HttpReporter.logEvent(tag, 220002, BillingCode.getMessageByCode(220002))
            return
        }

        // 3. 构建订单请求
        val requestBean = CreateOrderRequest(
            appId,
            adid,
            amount,
            tag,
            (System.currentTimeMillis() / 1000).toInt(),
            SdkHelper.getAppVersionName(AdSdkManager.getApplication()),
            WCommercialSDK.getSDKVersionName(AdSdkManager.getApplication()),
            SdkHelper.getTimeZoneId()
        )

        // 6. 将对象序列化为JSON，并进行加密
        try {
            // Serialization is inside the try, so a JsonSyntaxException maps to 220004, while any
            // other exception, including one from encryption, maps to 220005.
            val json = GsonUtils.toJson(requestBean)
            DebugLog.logDebug(StringDecoder.decode("", "") + json)
            // A blank JSON string also yields 220005, the same code used for unexpected
            // exceptions.
            if (!json.isNullOrBlank()) {
                // 加密
                val enc = CryptoHelper.encrypt(json)
                val requestBody = enc.toRequestBody(HttpReporter.mediaType)

                // The call is enqueued rather than executed, so run returns before any response
                // arrives; OrderCallback keeps the request so it can resend it once.
                val request = Request.Builder().url(StringDecoder.decode("", "")).post(requestBody).build()

                // 7. 使用公共的callback处理异步网络请求
                HttpReporter.httpClient.newCall(request).enqueue(OrderCallback(request, tag))
            } else {
                HttpReporter.logEvent(tag, 220005, BillingCode.getMessageByCode(220005))
            }
        } catch (e: JsonSyntaxException) {
            HttpReporter.logEvent(tag, 220004, BillingCode.getMessageByCode(220004))
        } catch (e: Exception) {
            HttpReporter.logEvent(tag, 220005, BillingCode.getMessageByCode(220005))
        }
    }
}
