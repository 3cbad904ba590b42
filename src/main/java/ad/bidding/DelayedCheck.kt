package ad.bidding

import ad.network.SdkHelper
import app.util.DebugLog
import kotlinx.coroutines.delay
import strings.StringDecoder

// Shows the splash ad once both the launch signal and SDK init have arrived;
// the first of the two only marks itself as pending.
internal suspend fun delayedCheck() {
    delay(300L)
    if (AppLifecycleTracker.initialized) {
        AppLifecycleTracker.initialized = false
        if (System.currentTimeMillis() - AppLifecycleTracker.lastEventTime < 3000L) {
            DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
            AdManager.showSplash()
        } else {
            DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
        }
    } else if (SdkHelper.initialized) {
        AppLifecycleTracker.initialized = false
        AdManager.showSplash()
    } else {
        AppLifecycleTracker.initialized = true
        AppLifecycleTracker.lastEventTime = System.currentTimeMillis()
    }
}
