/*
 * Fetches unacknowledged orders on the IO dispatcher without delay, suspending the caller until
 * the fetch finishes.
 */
package ad.bidding

import strings.StringDecoder
import app.util.DebugLog
import ad.network.fetchUnAckOrders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartupTask {
    suspend fun execute() {
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))

        withContext(Dispatchers.IO) {
            fetchUnAckOrders()
        }
    }
}
