/*
 * Runs MyWorker through a real WorkManager and checks that it ends as SUCCEEDED. The request is
 * enqueued, then its WorkInfo is polled until it reaches a finished state. Between polls the main
 * looper is idled so that work posted to it can run.
 */
package com.example.ad_lib.firebase

import org.robolectric.RuntimeEnvironment
import android.os.Looper
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MyWorkerTest {

    @Test
    fun workManagerRunsTheWorkerToSuccess() {
        ShadowLog.stream = System.out
        val context = RuntimeEnvironment.getApplication()
        val executor = Executors.newSingleThreadExecutor()
        // initialize must come before getInstance. One executor serves both the work and the task
        // scheduling, so every background step runs on a single thread.
        WorkManager.initialize(context, Configuration.Builder().setExecutor(executor).setTaskExecutor(executor).build())
        val request = OneTimeWorkRequestBuilder<MyWorker>().build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request).result.get(10, TimeUnit.SECONDS)

        var info: WorkInfo? = null
        // At most 100 polls with 50 ms sleeps, about 5 s in all, so a worker that never finishes
        // fails the assertion instead of hanging the run.
        for (i in 0 until 100) {
            info = workManager.getWorkInfoById(request.id).get(10, TimeUnit.SECONDS)
            if (info?.state?.isFinished == true) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, info?.state)
        executor.shutdown()
    }
}
