package startup

import ad.bidding.AdCache
import strings.StringDecoder
import app.util.DebugLog

/**
 * Marks StartupManager initialized, logs, then loads configs through AdCache.
 */
fun runStartupTask() {
    // Setting the flag before loadConfigs means isReady reports true while configs are still
    // loading.
    StartupManager.initialized = true
    StringDecoder.decode("", "").let { DebugLog.logDebug(DebugLog.TAG, it) }
    AdCache.loadConfigs()
}
