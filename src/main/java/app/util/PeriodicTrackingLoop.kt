package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Extension function for periodic execution (accounts for execution time)
suspend fun CoroutineScope.runPeriodicTask(task: PeriodicTask) {
    while (isActive) {
        // Calculate delay: target interval - time taken by last execution
        val delayTime = task.intervalMillis - task.lastDurationMillis
        delay(delayTime)
        
        // Measure execution time
        val startTime = System.currentTimeMillis()
        task.action()
        val endTime = System.currentTimeMillis()
        task.lastDurationMillis = endTime - startTime
    }
}
