/*
 * Measures how long the app stays in the foreground between onResume and onPause, and reports
 * positive spans as an Event. It uses server time when NetworkTimeSync reports a sync and the
 * device clock otherwise. onResume picks the clock and stores the start time that onPause reads.
 * onPause sets wasPaused so the next resume can show a splash ad once the ad SDK is ready.
 */
package ad.bidding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.AdSdkInitializer
import app.report.EventReporter
import strings.StringDecoder
import app.ad.NetworkTimeSync
import app.util.DebugLog
import com.example.ad_lib.sdk.bean.Event
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AppLifecycleTracker : DefaultLifecycleObserver {
    /**
     * Start of the current foreground span, read from the clock chosen at resume. It stays 0 until
     * the first onResume.
     */
    private var resumeTimeMillis: Long = 0
    var wasPaused: Boolean = false
    /**
     * Chosen in onResume and reused in onPause, so both ends of a span come from the same clock.
     */
    private var useNetworkTime: Boolean = true
    var initialized = false
    var lastEventTime: Long = 0L
    var trackingEnabled = false

    override fun onPause(owner: LifecycleOwner) {
        val pauseTimeMillis = if (useNetworkTime) {
            NetworkTimeSync.getServerTime()
        } else {
            System.currentTimeMillis()
        }
        // Truncated to whole seconds. For example, a resume at 10_000 ms and a pause at 12_999 ms
        // gives 2.
        val appLastDurationSeconds = (pauseTimeMillis - resumeTimeMillis) / 1000
        val sb = StringBuilder()
        sb.append(StringDecoder.decode("", ""))
        sb.append(pauseTimeMillis)
        sb.append(StringDecoder.decode("", ""))
        sb.append(appLastDurationSeconds)
        sb.append(StringDecoder.decode("", ""))
        DebugLog.logDebug(DebugLog.TAG,sb.toString())
        
        // 发送时长事件（仅限正向时长）
        if (appLastDurationSeconds > 0) {
            // The event timestamp is read from NetworkTimeSync whatever useNetworkTime says.
            val duration = Event(
                0L,
                UUID.randomUUID().toString(),
                StringDecoder.decode("", ""),
                NetworkTimeSync.getServerTime(),
                appLastDurationSeconds
            )
            EventReporter.trackEvent(duration)
        }
        wasPaused = true
        DebugLog.logDebug(DebugLog.TAG,StringDecoder.decode("", ""))
    }

    override fun onResume(owner: LifecycleOwner) {
        useNetworkTime = NetworkTimeSync.synced
        resumeTimeMillis = if (useNetworkTime) {
            NetworkTimeSync.getServerTime()
        } else {
            System.currentTimeMillis()
        }
        
        val sb = StringBuilder()
        sb.append(StringDecoder.decode("", ""))
        sb.append(resumeTimeMillis)
        DebugLog.logDebug(DebugLog.TAG,sb.toString())
        
        if (wasPaused) {
            // 仅在之前进入过后台时执行
             DebugLog.logDebug(DebugLog.TAG,StringDecoder.decode("", ""))
             // The splash shows only on a return from background, and only when the ad SDK reports
             // ready.
             if (AdSdkInitializer.isReady()) {
                 // Each qualifying resume creates a new main-dispatcher scope that is not tied to
                 // the owner's lifecycle.
                 CoroutineScope(Dispatchers.Main).launch(Dispatchers.Main) {
                     AdManager.showSplash()
                 }
               }
        }
        // Cleared on every resume, so the first resume after launch never shows the splash.
        wasPaused = false
    }
}
