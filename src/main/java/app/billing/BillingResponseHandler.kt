/*
 * Handles one billing response in a fixed order. It logs the response and stops on billing errors.
 * It then records analytics against the current product id, shows a short toast, notifies the SDK
 * purchase-fail callback and hides the loading indicator. The product id, tracking flag,
 * application and callback all come from shared singletons, so results depend on what was set
 * before the call.
 */
package app.billing

import ad.bidding.AdLogger
import ad.bidding.AdSdkManager
import android.text.TextUtils
import android.widget.Toast
import app.util.ThinkingAnalyticsHelper
import app.util.DebugLog
import com.example.ad_lib.sdk.enums.ErrorType
import com.example.ad_lib.sdk.models.BillingResponse
import org.json.JSONException
import org.json.JSONObject
import strings.StringDecoder

class BillingResponseHandler {

    fun handleBillingResponse(response: BillingResponse) {
        val tag = StringDecoder.decode("", "")
        DebugLog.logDebug(
            tag,
            StringDecoder.decode("", "") +
                response.errorType +
                StringDecoder.decode("", "") +
                response.responseCode +
                StringDecoder.decode("", "") +
                response.debugMessage,
        )

        // Billing errors end here after the debug log, so they get no AdLogger entry, analytics
        // event, toast, callback or loading dismissal.
        if (ErrorType.BILLING_ERROR == response.errorType) return

        // A null current product id skips both AdLogger and the tracking event.
        val orderId = PurchaseTracker.currentProductId
        if (orderId != null) {
            val type = response.errorType.toString()
            val code = response.responseCode
            val debugMessage = response.debugMessage
            AdLogger.log(
                orderId,
                StringDecoder.decode("", ""),
                "",
                "",
                type,
            )
            if (ThinkingAnalyticsHelper.trackingEnabled) {
                val params = JSONObject()
                // A JSONException only prints its trace; the event is still sent with whichever
                // fields were added before it.
                try {
                    params.put(StringDecoder.decode("", ""), orderId)
                    params.put(StringDecoder.decode("", ""), type)
                    params.put(StringDecoder.decode("", ""), code)
                    params.put(StringDecoder.decode("", ""), debugMessage)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                val track = StringDecoder.decode("", "")
                val sdk = ThinkingAnalyticsHelper.getSdk()
                // If no SDK instance is available, the event is dropped.
                sdk?.track(track, params)
            }
        }

        // Response code 130009 shows no toast.
        if (response.responseCode != 130009) {
            // Prefers debugMessage; when it is null or empty, the error type name is shown
            // instead, and blank text shows nothing. Duration 0 is Toast.LENGTH_SHORT.
            if (TextUtils.isEmpty(response.debugMessage)) {
                val text2 = response.errorType.toString()
                if (text2.isNotBlank()) {
                    Toast.makeText(AdSdkManager.application, text2, 0).show()
                }
            } else {
                val text3 = response.debugMessage
                if (text3.isNotBlank()) {
                    Toast.makeText(AdSdkManager.application, text3, 0).show()
                }
            }
        }

        val callback = AdSdkManager.callBack
        if (callback != null) {
            // currentProductId is read again here and falls back to an empty string when no
            // purchase is tracked.
            val orderId2 = PurchaseTracker.currentProductId ?: ""
            val responseCode = response.responseCode
            val type = response.errorType.toString()
            val debugMessage = response.debugMessage
            callback.onPurchaseFail(orderId2, responseCode, type, debugMessage)
        }
        // Runs for every response that passed the BILLING_ERROR check, even when no callback is
        // set.
        AdSdkManager.hideLoading()
    }
}
