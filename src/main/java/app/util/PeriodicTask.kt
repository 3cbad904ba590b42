package app.util

import kotlinx.coroutines.Job

// Model for periodic tasks
class PeriodicTask(
    val intervalMillis: Long,
    val action: () -> Unit
) {
    var job: Job? = null
    var lastDurationMillis: Long = 0
}
