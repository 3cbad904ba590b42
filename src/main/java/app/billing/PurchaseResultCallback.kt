/*
 * Serves as a four-argument result function that sends a purchase check outcome either to
 * BillingManager.processPurchase or to a platform error callback. An analytics event is recorded
 * for every product type except COMBINED.
 */
package app.billing

import android.os.Handler
import android.os.Looper
import strings.StringDecoder as Decode
import app.util.ThinkingAnalyticsHelper
import com.example.ad_lib.sdk.enums.ErrorType
import com.example.ad_lib.sdk.enums.ProductType
import com.example.ad_lib.sdk.models.BillingResponse
import com.example.ad_lib.sdk.models.PurchaseInfo

class PurchaseResultCallback(
    private val productType: ProductType,
    private val purchaseInfo: PurchaseInfo,
    private val billingManager: BillingManager
) : (Boolean, String?, Int, String) -> Boolean {

    /**
     * Reorders the arguments for onResult and always returns true.
     */
    override fun invoke(success: Boolean, errorMessage: String?, errorCode: Int, details: String): Boolean {
        onResult(errorCode, errorMessage, details, success)
        return true
    }

    fun onResult(errorCode: Int, errorMessage: String?, details: String, success: Boolean) {
        if (success) {
            if (productType != ProductType.COMBINED) {
                ThinkingAnalyticsHelper.trackAdEvent(purchaseInfo.product, true, true, errorMessage, 0, "")
            }
            // A null errorMessage is passed as an empty string. The final argument is false only
            // for COMBINED products.
            billingManager.processPurchase(purchaseInfo, errorMessage.orEmpty(), productType != ProductType.COMBINED)
        } else {
            if (productType != ProductType.COMBINED) {
                ThinkingAnalyticsHelper.trackAdEvent(purchaseInfo.product, false, false, errorMessage, errorCode, details)
            }
            // The posted error carries the error code, but its message is a decoded constant
            // rather than errorMessage.
            Handler(Looper.getMainLooper()).post {
                notifyPlatformError(billingManager, errorCode)
            }
        }
    }

    companion object {
        private fun notifyPlatformError(billingManager: BillingManager, errorCode: Int) {
            if (billingManager.callbacks != null) {
                billingManager.callbacks?.handleBillingResponse(BillingResponse(
                    ErrorType.PLATFORM_ERROR,
                    Decode.decode("", ""),
                    errorCode
                ))
            }
        }
    }
}
