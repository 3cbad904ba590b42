package ad.network

import ad.bidding.AdSdkManager
import ad.bidding.core.ErrorPrefixBuilder
import ad.bidding.StringFormatter
import app.billing.PurchaseTracker
import app.util.DebugLog
import app.util.ThinkingAnalyticsHelper
import com.example.ad_lib.sdk.bean.UnAckOrderBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lookup.StringManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * HTTP客户端工具类
 * 支持统一错误处理、上报
 */
object HttpReporter {

    init {
        // Decoded values are discarded
        StringManager.get("", "")
        StringManager.get("", "")
        StringManager.get("", "")
        StringManager.get("", "")
        StringManager.get("", "")
    }

    var eventHandler: ((Boolean, String, Int, String) -> Boolean)? = null

    private val mediaType = StringManager.get("", "")
        .toMediaType()

    private val httpClient: OkHttpClient = OkHttpClient.Builder()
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
        callback: (Boolean, String, Int, String) -> Boolean,
        retryCount: Int,
        customMessage: String
    ) {
        val levelPrefix = ErrorPrefixBuilder.buildPrefix("", "", StringBuilder(), eventCode)
        val logMessage = StringFormatter.format("", "", levelPrefix, customMessage)
        DebugLog.logError(DebugLog.TAG, logMessage)
        DebugLog.logError(DebugLog.TAG, customMessage)
        withContext(Dispatchers.Main) {
            RetryReporterChain.executeWithRetry(eventCode, customMessage, callback, retryCount)
        }
    }

    suspend fun logEvent(
        eventKey: String,
        eventCode: Int,
        customMessage: String
    ) {
        val levelPrefix = ErrorPrefixBuilder.buildPrefix("", "", StringBuilder(), eventCode)
        val logMessage = StringFormatter.format("", "", levelPrefix, customMessage)
        DebugLog.logError(DebugLog.TAG, logMessage)
        withContext(Dispatchers.Main) {
            eventHandler?.invoke(false, eventKey, eventCode, customMessage)
        }
    }

    suspend fun scheduleEvent(
        eventCode: Int,
        customMessage: String,
        adjustToken: Int,
        eventKey: String
    ) {
        val levelPrefix = ErrorPrefixBuilder.buildPrefix("", "", StringBuilder(), eventCode)
        val logMessage = StringFormatter.format("", "", levelPrefix, customMessage)
        DebugLog.logError(DebugLog.TAG, logMessage)
        withContext(Dispatchers.Main) {
            AckPurchaseCallbackDispatcher.dispatchCallback(eventCode, customMessage)
        }
        ThinkingAnalyticsHelper.trackIntEvent(adjustToken, eventKey, customMessage, false)
    }

    suspend fun syncUnAckPurchases(
        retryCount: Int,
        eventKey: String
    ) {
        withContext(Dispatchers.Main) {
            val isPaused = PurchaseTracker.isPrmReady
            val pendingPurchases = PurchaseTracker.pipMap.values.toList()
            val unackList = pendingPurchases.map { purchaseTrack ->
                DebugLog.logDebug(
                    DebugLog.TAG,
                    StringManager.get("", "") + purchaseTrack.product
                )
                UnAckOrderBean(
                    purchaseToken = purchaseTrack.purchaseToken,
                    product = purchaseTrack.product,
                    quantity = purchaseTrack.quantity
                )
            }
            AdSdkManager.callBack?.onUnAckPurchaseListFetched(unackList)
            DebugLog.logError(
                DebugLog.TAG,
                StringManager.get("", "") + retryCount + StringManager.get("", "") + eventKey
            )
        }
    }
    
}
