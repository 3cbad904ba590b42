/*
 * Suspending retry step for an AdSlot that increments its retry counter and waits a back-off
 * delay. If the slot is still not ready afterward, it releases the slot's adapter.
 */
package adloader

import strings.StringDecoder
import app.util.DebugLog
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlinx.coroutines.delay

suspend fun retryTask(owner: AdSlot) {
    owner.retryCount += 1
    // From the second call on the counter exceeds 1, so it only logs with the slot key and returns
    // without waiting.
    if (owner.retryCount > 1) {
        val key = owner.getKey()
        (key + StringDecoder.decode("", "")).let { DebugLog.logDebug(DebugLog.TAG, it) }
        return
    }
    // Back-off delay in seconds: 3^n, capped at 60.
    val delaySeconds =
        minOf(3.0.pow(owner.retryCount).toInt(), 60)
    val delayMillis = TimeUnit.SECONDS.toMillis(delaySeconds.toLong())
    delay(delayMillis)
    if (!owner.isReady()) {
        val key = owner.getKey()
        (key + StringDecoder.decode("", "") + owner.retryCount + StringDecoder.decode("", ""))
            .let { DebugLog.logDebug(DebugLog.TAG, it) }
        owner.adapter?.release()
    }
}
