package app.billing

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.example.ad_lib.sdk.enums.ErrorType
import com.example.ad_lib.sdk.models.BillingResponse
import app.util.AnalyticsHelper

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
            purchaseManager.purchase(am, sku)
            AnalyticsHelper.trackAdEvent(productId, false, true, reason, 0, "")
        } else {
            AnalyticsHelper.trackAdEvent(productId, false, false, reason, responseCode, debugMessage)
            val pm = purchaseManager
            // Report the failure on the main thread.
            Handler(Looper.getMainLooper()).post {
                BillingFailureCallback.reportFailure(pm, debugMessage, responseCode)
            }
        }
    }

    companion object {
        @JvmStatic
        fun reportFailure(manager: BillingManager, reason: String, responseCode: Int) {
            if (manager.callbacks != null) {
                BillingResponseHandler.handleBillingResponse(
                    manager,
                    BillingResponse(ErrorType.PLATFORM_ERROR, reason, responseCode),
                )
            }
        }
    }
}
