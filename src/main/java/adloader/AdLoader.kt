/*
 * Base for one ad loader, holding its state, placement, prices and a load-timeout timer, while
 * subclasses supply loading, readiness, release, cancellation and a key. scheduleTimer hands
 * startCountdown to the main thread, which replaces any running RetryCountDownTimer with a fresh
 * one lasting timeoutMillis.
 */
package adloader

import app.util.ThreadUtils
import kotlin.math.roundToInt

abstract class AdLoader {
    var startTime: Long = 0
    var status: AdState = AdState.IDLE
    var placementId: String? = null
    var owner: AdEventTracker? = null
    var bidPrice: Double = 0.0
    var floorPrice: Double = 0.0
    abstract fun load(adUnitId: String, tracker: AdEventTracker?)
    abstract fun isReady(): Boolean
    abstract fun release()
    abstract fun cancel()
    abstract fun getKey(): String
    var countDownTimer: RetryCountDownTimer? = null
    var loaded: Boolean = false
    /**
     * Fixed 45-second timeout used for every countdown this loader starts.
     */
    val timeoutMillis: Long = 45000L
    fun updateStatus(value: AdState) {
        status = value
    }
    fun cancelTimer() {
        countDownTimer?.cancel()
    }
    fun scheduleTimer() {
        ThreadUtils.runOnMainThread { startCountdown(this) }
    }
    companion object {
        /**
         * Negative inputs clamp to 0, and others round to the nearest second, e.g. 1500 ms gives 2
         * and 1499 ms gives 1.
         */
        fun toSeconds(ms: Long): Int {
            val safe = if (ms < 0) 0 else ms
            return (safe / 1000.0).roundToInt()
        }
        fun startCountdown(adLoader: AdLoader) {
            // Cancelling the old timer first stops it from firing alongside its replacement.
            adLoader.countDownTimer?.cancel()
            adLoader.countDownTimer = RetryCountDownTimer(adLoader, adLoader.timeoutMillis)
            adLoader.countDownTimer?.start()
        }
    }
}
