/*
 * Sends the response status, the callback, code 130009 and its billing message, as is, to
 * HttpReporter.runWithCallback.
 */
package ad.network

import com.example.ad_lib.sdk.bean.BillingCode
import okhttp3.Response

class ErrorReport130009(
    private val response: Response,
    private val callback: (Boolean, Int, String, Boolean) -> Unit
) {
    suspend fun report() {
        HttpReporter.runWithCallback(
            response.code,
            callback,
            130009,
            BillingCode.getMessageByCode(130009)
        )
    }
}
