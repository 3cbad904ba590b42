/*
 * Builds a purchase-check request from the caller's values, serializes it with GsonUtils, encrypts
 * the JSON with CryptoHelper and posts it asynchronously through HttpReporter's shared client. The
 * result reaches the caller only through block. It is called here with status -1 and a BillingCode
 * message when the app key is missing, the JSON is blank or building throws. Otherwise
 * ResponseCallback calls it once the server answers.
 */
package ad.network

import ad.bidding.AdSdkManager
import strings.StringDecoder
import app.billing.CryptoHelper
import app.util.DebugLog
import app.util.DeviceIds
import app.util.GsonUtils
import com.example.ad_lib.sdk.WCommercialSDK
import com.example.ad_lib.sdk.bean.BillingCode
import com.example.ad_lib.sdk.bean.XXXRequest
import com.google.gson.JsonSyntaxException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun productPurchaseWork(
    appKey: String?,
    block: (Boolean, Int, String, Boolean) -> Unit,
    packageName: String,
    channel: String,
    versionCode: Int,
    device: String,
    brand: String?,
    price: Double,
    originalTransactionId: String,
    productId: String
) {

    // A null or empty key returns before any request is built, so no network call is made.
    if (appKey == null || appKey.isEmpty()) {
        HttpReporter.runWithCallback(
            -1,
            block,
            130001,
            BillingCode.getMessageByCode(130001)
        )
        return
    }

    // ts is the millisecond clock divided by 1000 and cut to Int, so 5,999 ms gives 5.
    val request = XXXRequest(
        app_id = appKey,
        purchase_data = packageName,
        signature = channel,
        gaid = DeviceIds.storedAdId ?: StringDecoder.decode("", ""),
        w_type = versionCode,
        w_product_name = device,
        w_d_revenue = brand ?: StringDecoder.decode("", ""),
        w_revenue = price,
        w_currency = originalTransactionId,
        w_order_id = productId,
        ts = (System.currentTimeMillis() / 1000L).toInt(),
        ver = SdkHelper.getAppVersionName(AdSdkManager.getApplication()),
        sdk_ver = WCommercialSDK.getSDKVersionName(AdSdkManager.getApplication()),
        tz = SdkHelper.getTimeZoneId()
    )

    try {
        val json = GsonUtils.toJson(request)
        // This string is only written to the debug log; the body actually posted is built from
        // json below.
        val requestBody = StringDecoder.decode("", "") + json
        DebugLog.logDebug(requestBody)

        if (json == null || json.isBlank()) {
            HttpReporter.runWithCallback(
                -1,
                block,
                130005,
                BillingCode.getMessageByCode(130005)
            )
            return
        }
        val encryptedData = CryptoHelper.encrypt(json)
        val requestBodyNew = encryptedData.toRequestBody(HttpReporter.mediaType)
        val requestNew = Request.Builder()
            .url(StringDecoder.decode("", ""))
            .post(requestBodyNew)
            .build()
        // enqueue returns at once, so this function finishes before any reply; ResponseCallback
        // calls block later from OkHttp's callback thread.
        val call = HttpReporter.httpClient.newCall(requestNew)
        call.enqueue(ResponseCallback(requestNew, block))

    } catch (e: JsonSyntaxException) {
        // JsonSyntaxException is caught before the general handler, so it gets its own code.
        HttpReporter.runWithCallback(
            -1,
            block,
            130003,
            BillingCode.getMessageByCode(130003)
        )
    } catch (e: Exception) {
        // Any other failure, including one from encryption or request building, gets the same code
        // as a blank JSON.
        HttpReporter.runWithCallback(
            -1,
            block,
            130005,
            BillingCode.getMessageByCode(130005)
        )
    }
}
