/*
 * Passes the response's HTTP status, the callback and code 130004 to HttpReporter.runWithCallback.
 * The billing message is used as a format pattern filled with that status under an English locale.
 */
package ad.network

import com.example.ad_lib.sdk.bean.BillingCode
import okhttp3.Response
import java.util.Locale

class ErrorReport130004(
    private val response: Response,
    private val callback: (Boolean, Int, String, Boolean) -> Unit
) {
    suspend fun report() {
        HttpReporter.runWithCallback(response.code,callback,130004,
            String.format(
                Locale.ENGLISH,
                BillingCode.getMessageByCode(130004),
                response.code
            ))
    }
}
