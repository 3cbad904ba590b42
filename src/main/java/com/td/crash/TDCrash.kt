/*
 * Stores uncaught exceptions as stack-trace files in a folder under the app's files directory and
 * uploads them. init creates the folder once and installs a default uncaught-exception handler
 * that runs before the previous handler. handleException writes the file and trims the folder to
 * the newest files. It then calls sendReports and blocks for up to five seconds on the latch it
 * returns. sendReports also works on its own: it posts each stored file together with the custom
 * data, and deletes a file only on success, so a failed report waits for a later call.
 */
package com.td.crash

import android.app.Application
import com.td.common.nohttp.rest.Response
import com.td.common.utils.LogUtil
import com.td.core.http.BidRequestParams
import com.td.core.http.HttpCallback
import com.td.core.http.HttpClient
import com.td.core.setting.SettingManager
import com.td.crash.config.CoreConfiguration
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Crash reports: an uncaught exception is stored as a stack trace file and sent to the strategy's
 * crash address, at once when the settings are there, else after the next successful settings.
 */
object TDCrash {
    /**
     * A concurrent map, because setCustomData and a crash on another thread can use it at the same
     * time.
     */
    private val customData = ConcurrentHashMap<String, String>()

    /**
     * Also serves as the initialized mark: while it is null, handleException stores nothing and
     * sendReports finds no files. It is volatile so that a crashing thread sees the value set by
     * init.
     */
    @Volatile
    private var dir: File? = null

    fun init(application: Application, config: CoreConfiguration) {
        // A disabled configuration, or a second init, returns without installing another handler.
        if (!config.enabled || dir != null) {
            return
        }
        dir = File(application.filesDir, "td_crash").apply { mkdirs() }
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            handleException(throwable)
            // The previous handler runs after the report is stored and sent, so the earlier crash
            // handling still happens.
            previous?.uncaughtException(thread, throwable)
        }
    }

    fun setCustomData(key: String, value: String) {
        customData[key] = value
    }

    /** Stores the crash and sends the stored reports, waiting a few seconds for the server. */
    fun handleException(throwable: Throwable) {
        val folder = dir ?: return
        try {
            val name = SimpleDateFormat(CrashConstants.DATE_FORMAT, Locale.US).format(Date()) + CrashConstants.STACKTRACE_SUFFIX
            File(folder, name).writeText(throwable.stackTraceToString(), charset(CrashConstants.ENCODING))
            // Counts every file in the folder, not only stack traces, and keeps the MAX_FILES
            // newest by modification time, so the file just written is kept.
            folder.listFiles()?.sortedByDescending { it.lastModified() }?.drop(CrashConstants.MAX_FILES)?.forEach { it.delete() }
        } catch (e: Exception) {
            // A failure to store the new crash does not stop the older reports from being sent.
            LogUtil.e("crash report not stored: $e")
        }
        val latch = sendReports(SettingManager.getStrategy()?.crashUrl)
        // Returns as soon as every request has reported back, after five seconds at most, and at
        // once for a zero count.
        latch.await(5, TimeUnit.SECONDS)
    }

    /** Sends each stored report to [url]; a report the server took is deleted. */
    fun sendReports(url: String?): CountDownLatch {
        val files = dir?.listFiles { f -> f.name.endsWith(CrashConstants.STACKTRACE_SUFFIX) }.orEmpty()
        // The count is one per file, and each callback counts down once; a blank url gives 0, so
        // await returns immediately.
        val latch = CountDownLatch(if (url.isNullOrBlank()) 0 else files.size)
        if (url.isNullOrBlank()) {
            return latch
        }
        files.forEach { file ->
            val params = HashMap<String, Any>(customData)
            // These keys go into a per-file copy of customData, never into the shared map.
            // crashTime is the file name without its suffix, which is the date text written by
            // handleException.
            params["crashTime"] = file.name.removeSuffix(CrashConstants.STACKTRACE_SUFFIX)
            params["stackTrace"] = file.readText(charset(CrashConstants.ENCODING))
            HttpClient.request(url, BidRequestParams.INSTANCE.mergeParams(params), object : HttpCallback() {
                override fun onCodeError(what: Int, response: Response<String>) {
                    LogUtil.w("crash report refused: $response")
                    latch.countDown()
                }

                override fun onRequestFailed(what: Int, response: Response<String>) {
                    LogUtil.w("crash report not sent: $response")
                    latch.countDown()
                }

                override fun onRequestSucceed(what: Int, response: Response<String>) {
                    // Only an accepted report is deleted; refused or failed ones stay for the next
                    // sendReports.
                    file.delete()
                    latch.countDown()
                }
            })
        }
        return latch
    }
}
