/*
 * Waits the given number of seconds, then either reports an empty slot map by setting the shared
 * flag and calling the callback with null, or asks AdCache to request the format again.
 */
package ad.bidding

import adloader.AdSlot
import app.util.DebugLog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import strings.StringDecoder

suspend fun retryAfterDelay(
    delaySec: Int,
    toMutableMap: LinkedHashMap<String, AdSlot>,
    adFormat: String,
    retryCallback: (AdSlot?) -> Boolean,
    isprocessDataRef: Ref.BooleanRef
) {
    // Seconds become milliseconds; zero or a negative value returns at once.
    delay(delaySec * 1000L)
    DebugLog.logDebug(
        DebugLog.TAG,
        StringDecoder.decode("", "") + delaySec + StringDecoder.decode("", "") + toMutableMap.entries.size
    )
    if (toMutableMap.entries.isEmpty()) {
        isprocessDataRef.element = true
        retryCallback(null)
    } else {
        AdCache.requestAd(adFormat, delaySec, retryCallback, false)
    }
}
