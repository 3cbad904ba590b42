/*
 * Passes a network failure's message to HttpReporter.syncUnAckPurchases with the code -1.
 */
package ad.network

import strings.StringDecoder
import java.io.IOException

class IoErrorAction(private val exception: IOException) {
    suspend fun run() {
        HttpReporter.syncUnAckPurchases(-1, StringDecoder.decode("", "") + exception.message)
    }
}
