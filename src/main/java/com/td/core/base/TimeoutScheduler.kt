/*
 * Keeps at most one pending timeout per unit id; scheduling again cancels the earlier one. A task
 * fires onTimeout only if it is still the mapped future, so a cancelled or replaced timeout never
 * calls back.
 */
package com.td.core.base

import com.td.common.tools.ThreadUtil
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Future

object TimeoutScheduler {
    private val timeoutTasks = ConcurrentHashMap<String, Future<*>>()

    fun scheduleTimeout(
        unitId: String,
        requestId: String,
        timeoutMillis: Long,
        onTimeout: (unitId: String, requestId: String) -> Unit
    ) {
        synchronized(timeoutTasks) {
            cancelTimeout(unitId)
            lateinit var future: Future<*>
            // The task also locks timeoutTasks, so it cannot read future before the assignment
            // finishes. The two-argument remove succeeds only for this exact future.
            future = ThreadUtil.schedule({
                val removed = synchronized(timeoutTasks) { timeoutTasks.remove(unitId, future) }
                if (removed) onTimeout(unitId, requestId)
            }, timeoutMillis)
            timeoutTasks[unitId] = future
        }
    }

    fun cancelTimeout(unitId: String) {
        synchronized(timeoutTasks) {
            timeoutTasks.remove(unitId)?.cancel(false)
        }
    }
}
