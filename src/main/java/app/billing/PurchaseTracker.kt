/*
 * Reports purchase outcomes as revenue to ThinkingAnalytics and Adjust, maps product ids to
 * numeric type codes, turns period strings into milliseconds, and wraps the server acknowledge and
 * unacknowledged-order tasks as suspend calls. The object holds mutable state that callers fill
 * in. reportPurchase reads productCallbacks and SdkHelper.parsedParams, and skuTypeCode reads
 * productList. trackStoredEvent checks AdSdkManager keywords against the application and throws
 * when none of them matches.
 */
package app.billing

import ad.bidding.AdSdkManager
import ad.bidding.StartupTask
import ad.bidding.StringWorkTask
import ad.network.HttpReporter
import ad.network.SdkHelper
import app.util.ThinkingAnalyticsHelper
import app.util.DebugLog
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.example.ad_lib.sdk.FoolTools
import com.example.ad_lib.sdk.enums.SkuProductType
import com.example.ad_lib.sdk.models.ProductInfo
import com.example.ad_lib.sdk.models.PurchaseInfo
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import strings.StringDecoder

object PurchaseTracker {

    var enabled: Boolean = false

    var paused: Boolean = false

    lateinit var sender: BillingManager

    var billingAvailable: Boolean = false

    var currentProductId: String? = null

    val purchaseList: ArrayList<PurchaseInfo> = ArrayList()

    val subscriptionList: ArrayList<PurchaseInfo> = ArrayList()

    val productList: ArrayList<ProductInfo> = ArrayList()

    /**
     * Values are typed Any?, but reportPurchase casts the value for a product to String?, so a
     * value of any other type makes that cast throw ClassCastException.
     */
    val productCallbacks: HashMap<String, Any?> = HashMap()

    val orderMap: HashMap<String, Any> = HashMap()

    /**
     * ConcurrentHashMap allows reads and writes from several threads without external locking.
     */
    val pendingCache: ConcurrentHashMap<String, PurchaseInfo> = ConcurrentHashMap()

    /** 向服务器确认订单 */
    suspend fun acknowledgePurchase(purchaseToken: String) = StringWorkTask(purchaseToken).execute()

    /** 向服务器查询未确认的订单 */
    suspend fun queryUnAckOrders() = StartupTask().execute()

    /** 服务未启动时只回调本地缓存的未确认订单 */
    suspend fun queryLocalUnAckOrders() = HttpReporter.syncUnAckPurchases(-1, "")

    /**
     * 上报购买结果相关事件
     */
    fun reportPurchase(info: PurchaseInfo, success: Boolean, source: Int, orderId: String) {
        // Each branch assigns the price once. A subscription uses only the first pricing phase of
        // its first offer, and a one-time purchase uses its single offer.
        val amountMicros: Long?
        val currencyCode: String?
        if (info.skuProductType == SkuProductType.SUBSCRIPTION) {
            // 订阅类型
            amountMicros = info.productInfo?.subscriptionOfferDetails?.get(0)?.pricingPhases
                ?.pricingPhaseList?.get(0)?.priceAmountMicros
            // Revenue is micros divided by 1,000,000, so 4,990,000 gives 4.99. A missing price
            // reports 0.0, a missing currency falls back to a decoded default, and subscriptions
            // pass revenue type 3.
            currencyCode = info.productInfo?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode

            // 上报收入
            ThinkingAnalyticsHelper.trackAdRevenue(
                info.orderId,
                info.product,
                info.productInfo?.name ?: info.product,
                3,
                (amountMicros?.div(1000000.0)) ?: 0.0,
                currencyCode ?: StringDecoder.decode("", ""),
                success,
                source,
                orderId
            )

            // Adjust 事件上报
            val adjustKey = AdSdkManager.loadConfig()?.gpConfig?.adjust_event_key?.trim()
            // The key is trimmed before the check, so a blank or whitespace-only configured key
            // sends no Adjust event.
            if (!adjustKey.isNullOrEmpty()) {
                val event = AdjustEvent(adjustKey)
                event.setRevenue((amountMicros?.div(1000000.0)) ?: 0.0, currencyCode ?: StringDecoder.decode("", ""))
                event.addCallbackParameter(StringDecoder.decode("", ""), info.orderId)
                event.addCallbackParameter(StringDecoder.decode("", ""), orderId)
                event.addCallbackParameter(StringDecoder.decode("", ""), info.product)
                event.addCallbackParameter(
                    StringDecoder.decode("", ""),
                    info.productInfo?.name ?: info.product
                )
                // This tests containsKey rather than the value, so a product mapped to null still
                // adds the parameter, with a null value.
                if (productCallbacks.containsKey(info.product)) {
                    event.addCallbackParameter(StringDecoder.decode("", ""), productCallbacks[info.product] as String?)
                }
                Adjust.trackEvent(event)
            }
        } else {
            // 一次性购买或消耗类型
            amountMicros = info.productInfo?.oneTimePurchaseOfferDetails?.priceAmountMicros
            currencyCode = info.productInfo?.oneTimePurchaseOfferDetails?.priceCurrencyCode

            // 上报收入（按 SkuProductType 决定类型）
            val revenueType = if (info.skuProductType == SkuProductType.CONSUMABLE) 1 else 2
            ThinkingAnalyticsHelper.trackAdRevenue(
                info.orderId,
                info.product,
                info.productInfo?.name ?: info.product,
                revenueType,
                (amountMicros?.div(1000000.0)) ?: 0.0,
                currencyCode ?: StringDecoder.decode("", ""),
                success,
                source,
                orderId
            )

            // Adjust 事件上报
            val adjustKey = AdSdkManager.loadConfig()?.gpConfig?.adjust_event_key?.trim()
            // Same Adjust event as the subscription branch, but priced from the one-time offer.
            if (!adjustKey.isNullOrEmpty()) {
                val event = AdjustEvent(adjustKey)
                event.setRevenue((amountMicros?.div(1000000.0)) ?: 0.0, currencyCode ?: StringDecoder.decode("", ""))
                event.addCallbackParameter(StringDecoder.decode("", ""), info.orderId)
                event.addCallbackParameter(StringDecoder.decode("", ""), orderId)
                event.addCallbackParameter(StringDecoder.decode("", ""), info.product)
                event.addCallbackParameter(
                    StringDecoder.decode("", ""),
                    info.productInfo?.name ?: info.product
                )
                if (productCallbacks.containsKey(info.product)) {
                    event.addCallbackParameter(StringDecoder.decode("", ""), productCallbacks[info.product] as String?)
                }
                Adjust.trackEvent(event)
            }
        }

        // 如果参数映射包含额外回调键，则再上报一次
        val paramKey = StringDecoder.decode("", "") + info.product
        // A second, revenue-free Adjust event is sent when parsedParams maps a decoded prefix plus
        // the product id to an event token.
        val parsedParams = SdkHelper.parsedParams
        if (parsedParams != null && parsedParams.containsKey(paramKey)) {
            val eventId = SdkHelper.parsedParams?.get(paramKey) as String?
            Adjust.trackEvent(AdjustEvent(eventId))
        }
    }

    /**
     * 通过 ProductInfo 映射得到 SkuProductType，再返回 1/2/3
     */
    fun skuTypeCode(productId: String): Int {
        // The first product with that id wins. An id not in productList counts as consumable and
        // returns 1.
        val skuType = productList.firstOrNull { it.product == productId }?.skuProductType
        return when (skuType) {
            null, SkuProductType.CONSUMABLE -> 1 // 未匹配或消耗
            SkuProductType.SUBSCRIPTION -> 2 // 订阅
            else -> 3 // 其他
        }
    }

    /**
     * 把正则里获取的到的值转成毫秒数，空输入时返回 30 天
     */
    fun parseDurationMillis(iso8601: String?): Long {
        // Null or empty input returns 30 days, which is 2,592,000,000 ms.
        if (iso8601.isNullOrEmpty()) return 30L * 24 * 60 * 60 * 1000
        val result = Regex(StringDecoder.decode("", "")).matchEntire(iso8601)
        var years = 0
        var months = 0
        var weeks = 0
        var days = 0
        var hours = 0
        var minutes = 0
        var seconds = 0
        // If the pattern does not match the whole string, every part stays 0 and the result is 0
        // ms. An empty group also becomes 0 through toIntOrNull.
        if (result != null) {
            years = result.groupValues[1].toIntOrNull() ?: 0
            months = result.groupValues[2].toIntOrNull() ?: 0
            weeks = result.groupValues[3].toIntOrNull() ?: 0
            days = result.groupValues[4].toIntOrNull() ?: 0
            hours = result.groupValues[5].toIntOrNull() ?: 0
            minutes = result.groupValues[6].toIntOrNull() ?: 0
            seconds = result.groupValues[7].toIntOrNull() ?: 0
        }

        // A year counts as 365 days and a month as 30. For example, months=1 and days=2 give 32
        // days, which is 2,764,800,000 ms. The sum is an Int, so very large counts can overflow
        // before the conversion to Long.
        val totalDays = years * 365 + months * 30 + weeks * 7 + days
        val duration = Duration.ofDays(totalDays.toLong())
            .plusHours(hours.toLong())
            .plusMinutes(minutes.toLong())
            .plusSeconds(seconds.toLong())
        return duration.toMillis()
    }

    /**
     * 循环关键词列表判断是否存在，找到存在的打一条日志，都不存在则抛出异常
     */
    fun trackStoredEvent() {
        // A null keyword list returns without logging or throwing.
        val keywordList = AdSdkManager.keywords

        if (keywordList != null) {
            // The first trimmed keyword that FoolTools.isYou accepts logs once and returns.
            for (item in keywordList) {
                if (FoolTools.isYou(AdSdkManager.application, item.trim())) {
                    DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
                    return
                }
            }
            // Reached with an empty list or when no keyword matches, so callers must expect
            // IllegalArgumentException.
            throw IllegalArgumentException(StringDecoder.decode("", ""))
        }
    }
}
