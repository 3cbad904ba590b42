/*
 * Logs a non-successful HTTP response under 220006, with the HTTP status formatted into the
 * BillingCode message.
 */
package ad.network

import com.example.ad_lib.sdk.bean.BillingCode
import okhttp3.Response
import java.util.Locale

class HttpErrorAction(private val tag: String, private val response: Response) {
    suspend fun run() {
        val errorMessage = String.format(Locale.ENGLISH, BillingCode.getMessageByCode(220006), response.code)
        HttpReporter.logEvent(tag, 220006, errorMessage)
    }
}
