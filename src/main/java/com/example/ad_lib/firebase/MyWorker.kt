/*
 * A WorkManager worker that only writes a debug log line and reports success, so a run never fails
 * or retries.
 */
package com.example.ad_lib.firebase

import strings.StringDecoder
import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters

class MyWorker(appContext: Context, workerParams: WorkerParameters): Worker(appContext, workerParams) {

    companion object {

        @JvmField
        val TAG: String = StringDecoder.decode("", "")

    }


    override fun doWork(): Result {
        Log.d(TAG, StringDecoder.decode("", ""))
        return Result.success()
    }

}
