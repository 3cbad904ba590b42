/*
 * Periodic reload for one ad unit. Impl runs a self-rescheduling delayed task on the shared pool
 * and posts each load to the main thread.
 */
package com.td.core.base

import com.td.common.tools.ThreadUtil
import com.td.common.utils.LogUtil
import java.util.concurrent.Future

/** Reloads an ad unit every interval while started. */
interface AdRefresher {
    fun startRefresh(reason: String)

    fun stopRefresh(reason: String)

    /**
     * Runs [load] every [intervalMs] unless [interceptor] returns true, which skips that turn.
     */
    class Impl(
        private val intervalMs: Long,
        private val unitId: String,
        private val load: () -> Unit,
        private val interceptor: () -> Boolean
    ) : AdRefresher {
        private var task: Future<*>? = null
        private var generation = 0

        @Synchronized
        override fun startRefresh(reason: String) {
            // Starting again while running, or with an interval of zero or less, does nothing.
            if (task != null || intervalMs <= 0) {
                return
            }
            LogUtil.d("start refresh $unitId: $reason")
            schedule()
        }

        private fun schedule() {
            // The captured generation lets a turn that is already running when stopRefresh is
            // called see the change and stop.
            val gen = generation
            task = ThreadUtil.schedule({
                synchronized(this) {
                    // This check runs under the same lock as start and stop, so a turn from a
                    // stopped or restarted cycle neither loads nor reschedules.
                    if (task == null || gen != generation) return@schedule
                    if (!interceptor()) ThreadUtil.postToMainThread(load)
                    // Each turn schedules the next only after it has run. With a 30000 ms
                    // interval, loads come about 30 s apart: at 30 s, 60 s and so on after the
                    // start.
                    schedule()
                }
            }, intervalMs)
        }

        @Synchronized
        override fun stopRefresh(reason: String) {
            LogUtil.d("stop refresh $unitId: $reason")
            task?.cancel(false)
            task = null
            generation++
        }
    }
}
