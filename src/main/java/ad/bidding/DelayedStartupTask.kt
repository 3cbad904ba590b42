/*
 * Waits 1.5 seconds on the caller's dispatcher, then fetches unacknowledged orders on the IO
 * dispatcher. The caller stays suspended until the fetch returns.
 */
package ad.bidding

import strings.StringDecoder
import app.util.DebugLog
import ad.network.fetchUnAckOrders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedStartupTask {
    suspend fun execute() {
        DebugLog.logDebug(DebugLog.TAG,StringDecoder.decode("", ""))
        delay(1500)
        withContext(Dispatchers.IO) {
            fetchUnAckOrders()
        }
    }
}
