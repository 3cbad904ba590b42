/*
 * Schedules a report event for the given order with the response's HTTP status and billing code
 * 500007.
 */
package ad.network

import com.example.ad_lib.sdk.bean.BillingCode
import okhttp3.Response

class ResponseErrorReport(private val response: Response, private val orderId: String) {
    suspend fun report() {
        HttpReporter.scheduleEvent(
            response.code, BillingCode.getMessageByCode(500007), 500007, orderId)
    }
}
