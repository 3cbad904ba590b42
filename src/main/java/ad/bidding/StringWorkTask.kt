/*
 * Sends an acknowledgement request built from the given text on the IO dispatcher. Each execute
 * builds a new AckRequestSender and suspends until send returns.
 */
package ad.bidding

import strings.StringDecoder
import app.util.DebugLog
import ad.network.AckRequestSender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StringWorkTask(
    private val text: String
) {
    suspend fun execute() {
        DebugLog.logDebug(DebugLog.TAG,StringDecoder.decode("", ""))

        withContext(Dispatchers.IO) {
            AckRequestSender(text).send()
        }
    }
}
