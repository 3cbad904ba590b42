package com.td.common.tools

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * A shared pool of four threads for immediate and delayed tasks, plus a way to post work to the
 * main thread.
 */
object ThreadUtil {
    private val executor = Executors.newScheduledThreadPool(4)
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun execute(task: () -> Unit) {
        executor.execute(task)
    }

    /**
     * The returned Future lets callers cancel a delayed task that has not run yet.
     */
    fun schedule(task: () -> Unit, delayMs: Long): Future<*> =
        executor.schedule(task, delayMs, TimeUnit.MILLISECONDS)

    fun postToMainThread(task: () -> Unit) {
        // On the main thread the task runs at once, before this call returns. From any other
        // thread it is queued on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) task() else mainHandler.post(task)
    }
}
