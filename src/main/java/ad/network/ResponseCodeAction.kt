/*
 * Passes a response's status code to HttpReporter.syncUnAckPurchases, both as the code and within
 * the message.
 */
package ad.network

import okhttp3.Response
import strings.StringDecoder

class ResponseCodeAction(private val response: Response) {
    suspend fun run() {
        HttpReporter.syncUnAckPurchases(response.code, StringDecoder.decode("", "") + response.code)
    }
}
