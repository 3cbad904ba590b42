/*
 * Flushes queued events on a timer while the given scope stays active. Each flush is launched in
 * EventReporter.scope under the shared mutex.
 */
package app.report

import app.util.DebugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import strings.StringDecoder

class PeriodicReportLambda {

    suspend fun invoke(scope: CoroutineScope) {
        // 以 periodSeconds（默认 30s）为周期，若上次上报时间超过一个周期则立即上报
        while (scope.isActive) {
            // 等待下一个周期（基于当前 config），以便 config 动态更新时能生效
            delay((EventReporter.config?.periodSeconds ?: 30) * 1000L)

            // 若距离上次上报超过了一个周期，则立即上报一次（使用 mutex 保护）
            if (System.currentTimeMillis() - EventReporter.lastReportTime > (EventReporter.config?.periodSeconds ?: 30) * 1000L) {
                // 在独立 coroutine 内执行上报
                EventReporter.scope.launch {
                    EventReporter.mutex.withLock {
                        try {
                            EventReporter.flushEvents()
                        } catch (e: Exception) {
                            DebugLog.logError(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                        }
                    }
                }
            }
        }
    }
}
