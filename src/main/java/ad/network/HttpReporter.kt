/*
 * Reports errors and events to listeners. Each report function first writes an error log built
 * from the event code and message, then switches to the main thread to deliver the result: to
 * retryAction with the caller's callback, to the assignable eventHandler, or to
 * onAckPurchaseCallback followed by an analytics event. syncUnAckPurchases reads PurchaseTracker's
 * pending cache on the main thread, turns each entry into an UnAckOrderBean and passes the list to
 * AdSdkManager.callBack. The shared mediaType and OkHttpClient are built once, when the object is
 * first used.
 */
package ad.network

import ad.bidding.AdSdkManager
import app.billing.PurchaseTracker
import app.util.DebugLog
import app.util.ThinkingAnalyticsHelper
import com.example.ad_lib.sdk.bean.UnAckOrderBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import strings.StringDecoder
import ad.bidding.StringBuilderHelper

/**
 * HTTP客户端工具类
 * 支持统一错误处理、上报
 */
object HttpReporter {

    init {
        // Decoded values are discarded
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
    }

    /**
     * When null, logEvent skips delivery; logEvent ignores the Boolean it returns.
     */
    var eventHandler: ((Boolean, String, Int, String) -> Boolean)? = null

    val mediaType = StringDecoder.decode("", "")
        .toMediaType()

    /**
     * Connect, write, read and the whole call are each capped at 30 seconds.
     */
    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .callTimeout(30, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()

    /**
     * 带回调的错误处理和上报
     */
    suspend fun runWithCallback(
        eventCode: Int,
        callback: (Boolean, Int, String, Boolean) -> Unit,
        retryCount: Int,
        customMessage: String
    ) {
        // The prefix is built from eventCode, then joined with customMessage on the next line.
        val levelPrefix = StringBuilderHelper.append("", "", StringBuilder(), eventCode)
        val logMessage = StringBuilderHelper.format("", "", levelPrefix, customMessage)
        DebugLog.logError(DebugLog.TAG, logMessage)
        // The raw message is logged again on its own, after the combined line.
        DebugLog.logError(DebugLog.TAG, customMessage)
        // The caller suspends until retryAction finishes on the main thread.
        withContext(Dispatchers.Main) {
            retryAction(eventCode, customMessage, callback, retryCount)
        }
    }

    suspend fun logEvent(
        eventKey: String,
        eventCode: Int,
        customMessage: String
    ) {
        val levelPrefix = StringBuilderHelper.append("", "", StringBuilder(), eventCode)
        val logMessage = StringBuilderHelper.format("", "", levelPrefix, customMessage)
        DebugLog.logError(DebugLog.TAG, logMessage)
        withContext(Dispatchers.Main) {
            // The first argument is always false here.
            eventHandler?.invoke(false, eventKey, eventCode, customMessage)
        }
    }

    suspend fun scheduleEvent(
        eventCode: Int,
        customMessage: String,
        adjustToken: Int,
        eventKey: String
    ) {
        val levelPrefix = StringBuilderHelper.append("", "", StringBuilder(), eventCode)
        val logMessage = StringBuilderHelper.format("", "", levelPrefix, customMessage)
        DebugLog.logError(DebugLog.TAG, logMessage)
        withContext(Dispatchers.Main) {
            onAckPurchaseCallback(eventCode, customMessage)
        }
        // Tracking runs only after the main-thread callback returns, back on the caller's
        // dispatcher.
        ThinkingAnalyticsHelper.trackIntEvent(adjustToken, eventKey, customMessage, false)
    }

    suspend fun syncUnAckPurchases(
        retryCount: Int,
        eventKey: String
    ) {
        withContext(Dispatchers.Main) {
            val isPaused = PurchaseTracker.paused
            // The cache values are copied into a list on the main thread, so the mapping works on
            // that snapshot.
            val pendingPurchases = PurchaseTracker.pendingCache.values.toList()
            val unackList = pendingPurchases.map { purchaseTrack ->
                DebugLog.logDebug(
                    DebugLog.TAG,
                    StringDecoder.decode("", "") + purchaseTrack.product
                )
                UnAckOrderBean(
                    purchase_token = purchaseTrack.purchaseToken,
                    w_product_name = purchaseTrack.product,
                    quantity = purchaseTrack.quantity
                )
            }
            // If callBack is null, the list is dropped. An empty cache passes an empty list.
            AdSdkManager.callBack?.onUnAckPurchaseListFetched(unackList)
            // Logs retryCount and eventKey once, after the list is handed off.
            DebugLog.logError(
                DebugLog.TAG,
                StringDecoder.decode("", "") + retryCount + StringDecoder.decode("", "") + eventKey
            )
        }
    }
    
}
