/*
 * Decides what happens after order creation reports back: either retry the purchase or report a
 * failure. On retry it relaunches the billing flow for the same activity and product. Otherwise it
 * records the failure and posts a PLATFORM_ERROR response to the manager's callbacks on the main
 * thread.
 */
package app.billing

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.example.ad_lib.sdk.enums.ErrorType
import com.example.ad_lib.sdk.models.BillingResponse
import app.util.ThinkingAnalyticsHelper

internal class BillingFailureCallback(
    private val purchaseManager: BillingManager,
    private val activity: Activity,
    private val productId: String,
) : (Boolean, String, Int, String) -> Boolean {

    override fun invoke(
        shouldRetry: Boolean,
        reason: String,
        responseCode: Int,
        debugMessage: String,
    ): Boolean {
        // Arguments are reordered for handleResult, and the result is always true whichever branch
        // runs.
        handleResult(responseCode, reason, debugMessage, shouldRetry)
        return true
    }

    fun handleResult(
        responseCode: Int,
        reason: String,
        debugMessage: String,
        shouldRetry: Boolean,
    ) {
        if (shouldRetry) {
            val am = activity
            val sku = productId
            purchaseManager.launchBillingFlow(am, sku)
            // Retries are tracked with code 0 and an empty message rather than the received
            // values.
            ThinkingAnalyticsHelper.trackAdEvent(productId, false, true, reason, 0, "")
        } else {
            ThinkingAnalyticsHelper.trackAdEvent(productId, false, false, reason, responseCode, debugMessage)
            val pm = purchaseManager
            // Report the failure on the main thread.
            Handler(Looper.getMainLooper()).post {
                // debugMessage goes in as reportFailure's reason, so the posted response carries
                // the debug text, not the reason string.
                BillingFailureCallback.reportFailure(pm, debugMessage, responseCode)
            }
        }
    }

    companion object {
        @JvmStatic
        fun reportFailure(manager: BillingManager, reason: String, responseCode: Int) {
            // With no callbacks registered, the failure is silently dropped.
            if (manager.callbacks != null) {
                manager.callbacks?.handleBillingResponse(
                    BillingResponse(ErrorType.PLATFORM_ERROR, reason, responseCode),
                )
            }
        }
    }
}
