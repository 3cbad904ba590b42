package ad.network

import ad.bidding.AdSdkManager
import strings.StringDecoder
import app.billing.CryptoHelper
import app.util.DebugLog
import app.util.DeviceIds
import app.util.toJson
import com.example.ad_lib.sdk.WCommercialSDK
import com.example.ad_lib.sdk.bean.BillingCode
import com.example.ad_lib.sdk.bean.XXXRequest
import com.google.gson.JsonSyntaxException
import kotlin.jvm.functions.Function4
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun productPurchaseWork(
    appKey: String?,
    block: Function4<
            String?,
            Int,
            String?,
            String?,
            Unit>,
    packageName: String?,
    channel: String?,
    versionCode: Int,
    device: String?,
    brand: String?,
    price: Double,
    originalTransactionId: String?,
    productId: String?
) {

    if (appKey == null || appKey.isEmpty()) {
        instance.runWithCallback(
            -1,
            block,
            130001,
            BillingCode.getMessageByCode(130001)
        )
        return
    }

    val request = XXXRequest(
        appKey = appKey,
        packageName = packageName,
        channel = channel,
        Gadid = DeviceIds.storedAdId ?: StringDecoder.decode("", ""),
        versionCode = versionCode,
        deviceinfo = device,
        brand = brand ?: StringDecoder.decode("", ""),
        amount = price,
        tradenbo = originalTransactionId,
        sku = productId,
        timestamp = (System.currentTimeMillis() / 1000L).toInt(),
        android_version = DemoActivity.getAppVersionName(AdSdkManager.application),
        swc_version = WCommercialSDK.getSDKVersionName(AdSdkManager.application),
        time_zone = DemoActivity.getTimeZoneId()
    )

    try {
        val json = toJson(request)
        val requestBody = StringDecoder.decode("", "") + json
        DebugLog.logDebug(requestBody)

        if (json == null || json.isBlank()) {
            instance.runWithCallback(
                -1,
                block,
                130005,
                BillingCode.getMessageByCode(130005)
            )
            return
        }
        val encryptedData = CryptoHelper.encrypt(json)
        val requestBodyNew = encryptedData.toRequestBody(jsonMediaType)
        val requestNew = Request.Builder()
            .url(StringDecoder.decode("", ""))
            .post(requestBodyNew)
            .build()
        val call = httpClient.newCall(requestNew)
        call.enqueue(ResponseCallback(requestNew, block))

    } catch (e: JsonSyntaxException) {
        instance.runWithCallback(
            -1,
            block,
            130003,
            BillingCode.getMessageByCode(130003)
        )
    } catch (e: Exception) {
        instance.runWithCallback(
            -1,
            block,
            130005,
            BillingCode.getMessageByCode(130005)
        )
    }
}
