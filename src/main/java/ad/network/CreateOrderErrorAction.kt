/*
 * Logs a create-order response whose code is not 200 under 220007, with the server's code
 * formatted into the message in the English locale.
 */
package ad.network

import com.example.ad_lib.sdk.bean.BillingCode
import com.example.ad_lib.sdk.bean.CreateOrderResponse
import java.util.Locale

class CreateOrderErrorAction(
    private val tag: String,
    private val orderResp: CreateOrderResponse
) {
    suspend fun run() {
        val errorMessage = String.format(Locale.ENGLISH, BillingCode.getMessageByCode(220007), orderResp.code)
        HttpReporter.logEvent(tag, 220007, errorMessage)
    }
}
