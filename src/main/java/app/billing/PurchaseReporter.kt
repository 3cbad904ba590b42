/*
 * Sends a completed purchase to the server through productPurchaseWork and turns the answer into
 * local state and callbacks. report gathers the purchase fields and runs the request on the IO
 * dispatcher. Its result goes to onPurchaseResult, which writes preference entries and posts
 * follow-up work to the main looper. Successful consumables go to notifyConsumablePurchase, other
 * successful types go to notifyNonConsumablePurchase, and failures go to notifyPlatformError. The
 * notifiers act only while billingManager.callbacks is non-null, and they share PurchaseTracker's
 * lists and pending cache.
 */
package app.billing

import ad.bidding.AdSdkManager
import ad.network.productPurchaseWork
import android.os.Handler
import android.os.Looper
import strings.StringDecoder as Decode
import app.util.DebugLog
import app.util.PrefsStore
import app.util.ThinkingAnalyticsHelper
import com.example.ad_lib.sdk.bean.SDKConfig
import com.example.ad_lib.sdk.enums.ErrorType
import com.example.ad_lib.sdk.enums.SkuProductType
import com.example.ad_lib.sdk.models.BillingResponse
import com.example.ad_lib.sdk.models.ProductInfo
import com.example.ad_lib.sdk.models.PurchaseInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ad.bidding.StringBuilderHelper

class PurchaseReporter(
    private val purchaseInfo: PurchaseInfo,
    private val config: SDKConfig,
    private val attempt: Int,
    private val token: Any,
    private val amount: Long,
    private val orderKey: String?,
    private val channelName: String,
    private val productInfo: ProductInfo,
    private val billingManager: BillingManager,
    private val useCallback: Boolean
) {
    suspend fun report() {
        // currentProductId is set unconditionally before the request, so it holds the latest
        // reported product whether or not the request later succeeds.
        PurchaseTracker.currentProductId = purchaseInfo.product
        // Values are read before switching to the IO dispatcher
        val appId = config.requestConfig.app_id
        val originalJson = purchaseInfo.originalJson
        val signature = purchaseInfo.signature
        val attemptCount = attempt
        val product = purchaseInfo.product
        val tokenValue = token.toString()
        // orderKey must be non-null here. The !! throws a NullPointerException before any request
        // is started.
        val key = orderKey!!
        withContext(Dispatchers.IO) {
            // The lambda passes the four result values, together with this reporter's purchase,
            // channel, product and manager, to onPurchaseResult. amount becomes a Double, for
            // example 499 becomes 499.0.
            productPurchaseWork(
                appId,
                { success, retryCount, errorMessage, result ->
                    onPurchaseResult(purchaseInfo, channelName, productInfo, billingManager, useCallback, success, retryCount, errorMessage, result)
                },
                originalJson,
                signature,
                attemptCount,
                product,
                tokenValue,
                amount.toDouble(), key, channelName
            )
        }
    }

    companion object {
        /**
         * Returns true in every case. Both preference writes run on every call. One stores the
         * channel name under a key built from the purchase token, and the other stores an empty
         * string under a key built from the product id. result is passed to the notifiers as their
         * success argument, separately from the success flag that chooses the branch.
         */
        fun onPurchaseResult(
            purchaseInfo: PurchaseInfo,
            channelName: String,
            productInfo: ProductInfo,
            billingManager: BillingManager,
            useCallback: Boolean,
            success: Boolean,
            retryCount: Int,
            errorMessage: String,
            result: Boolean
        ): Boolean {
            PrefsStore.getInstance().put(Decode.decode("", "") + purchaseInfo.purchaseToken, channelName)
            PrefsStore.getInstance().put(Decode.decode("", "") + productInfo.product, "")
            if (success) {
                if (purchaseInfo.skuProductType == SkuProductType.CONSUMABLE) {
                    // The notifiers run later on the main thread, after this method has already
                    // returned.
                    Handler(Looper.getMainLooper()).post {
                        notifyConsumablePurchase(billingManager, purchaseInfo, useCallback, channelName, result)
                    }
                } else {
                    Handler(Looper.getMainLooper()).post {
                        notifyNonConsumablePurchase(billingManager, purchaseInfo, useCallback, channelName, result)
                    }
                }
            } else {
                val message = StringBuilderHelper.format("", "", StringBuilder(), errorMessage)
                billingManager.log(message)
                // On failure, retryCount becomes the error code of the response sent to the
                // callbacks.
                Handler(Looper.getMainLooper()).post {
                    notifyPlatformError(billingManager, errorMessage, retryCount)
                }
            }
            return true
        }

        private fun notifyConsumablePurchase(
            billingManager: BillingManager,
            purchaseInfo: PurchaseInfo,
            useCallback: Boolean,
            channelName: String,
            success: Boolean
        ) {
            // When callbacks is null, nothing here runs: no caching, no preference flag and no ad
            // SDK callback.
            if (billingManager.callbacks != null) {
                DebugLog.logDebug(Decode.decode("", ""), Decode.decode("", "") + purchaseInfo.product + Decode.decode("", "") + success)
                PurchaseTracker.pendingCache.put(purchaseInfo.purchaseToken, purchaseInfo)
                PrefsStore.getInstance().put(StringBuilderHelper.format("", "", StringBuilder(), purchaseInfo.product), true)
                AdSdkManager.callBack?.onPurchaseSuccess(purchaseInfo)
                ThinkingAnalyticsHelper.trackBoolStringEvent(useCallback, purchaseInfo.product, channelName)
                // If result is false, the purchase is reported to PurchaseTracker again with false
                // and 0. If it is true, only the original JSON is logged at error level.
                if (!success) {
                    PurchaseTracker.reportPurchase(purchaseInfo, false, 0, channelName)
                } else {
                    val message = Decode.decode("", "") + purchaseInfo.originalJson
                    DebugLog.logError(DebugLog.TAG, message)
                }
            }
        }

        private fun notifyNonConsumablePurchase(
            billingManager: BillingManager,
            purchaseInfo: PurchaseInfo,
            useCallback: Boolean,
            channelName: String,
            success: Boolean
        ) {
            if (billingManager.callbacks != null) {
                DebugLog.logDebug(Decode.decode("", ""), Decode.decode("", "") + purchaseInfo.product + Decode.decode("", "") + success)
                // Only NON_CONSUMABLE and SUBSCRIPTION purchases are added to a tracker list and
                // flagged in preferences. Any other non-consumable type reaches only the shared
                // steps after this block.
                if (purchaseInfo.skuProductType == SkuProductType.NON_CONSUMABLE) {
                    // Keep a single entry per product
                    var found = false
                    // A linear scan by product id stops this method from adding a second entry for
                    // a product that is already listed. For example, buying the same product twice
                    // leaves the list size unchanged.
                    for (order in PurchaseTracker.purchaseList) {
                        if (order.product == purchaseInfo.product) {
                            found = true
                            break
                        }
                    }
                    if (!found) {
                        PurchaseTracker.purchaseList.add(purchaseInfo)
                    }
                    PrefsStore.getInstance().put(StringBuilderHelper.format("", "", StringBuilder(), purchaseInfo.product), true)
                } else if (purchaseInfo.skuProductType == SkuProductType.SUBSCRIPTION) {
                    var exists = false
                    for (sub in PurchaseTracker.subscriptionList) {
                        if (sub.product == purchaseInfo.product) {
                            exists = true
                            break
                        }
                    }
                    if (!exists) {
                        PurchaseTracker.subscriptionList.add(purchaseInfo)
                    }
                    PrefsStore.getInstance().put(StringBuilderHelper.format("", "", StringBuilder(), purchaseInfo.product), true)
                }
                PurchaseTracker.pendingCache.put(purchaseInfo.purchaseToken, purchaseInfo)
                AdSdkManager.callBack?.onPurchaseSuccess(purchaseInfo)
                ThinkingAnalyticsHelper.trackBoolStringEvent(useCallback, purchaseInfo.product, channelName)
                if (!success) {
                    PurchaseTracker.reportPurchase(purchaseInfo, false, 0, channelName)
                } else {
                    val message = Decode.decode("", "") + purchaseInfo.originalJson
                    DebugLog.logError(DebugLog.TAG, message)
                }
            }
        }

        /**
         * errorCode is the retry count from onPurchaseResult, and the response is always typed
         * CONSUME_ERROR.
         */
        private fun notifyPlatformError(billingManager: BillingManager, message: String, errorCode: Int) {
            if (billingManager.callbacks != null) {
                billingManager.callbacks?.handleBillingResponse(BillingResponse(
                    ErrorType.CONSUME_ERROR,
                    message,
                    errorCode
                ))
            }
        }
    }
}
