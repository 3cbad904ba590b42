// Stand-in for the player module's video downloader (repackaged player library): fetches a video URL into
// VideoCacheManager's file on a background thread; a bad HTTP code fails with w.f.
package com.td.playercommon.video

import android.content.Context
import android.net.Uri
import com.td.playercommon.exoplayer2.upstream.w
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

object TDVideoDownloadService {
    private val executor = Executors.newSingleThreadExecutor()

    interface DownloadCallback {
        fun onDownloadFailed(error: Throwable)

        fun onDownloadSuccess()
    }

    @JvmStatic
    fun download(context: Context, uri: Uri, callback: DownloadCallback) {
        val target = VideoCacheManager.cacheFile(context, uri)
        executor.execute {
            val result = runCatching {
                val connection = URL(uri.toString()).openConnection() as HttpURLConnection
                try {
                    if (connection.responseCode !in 200..299) throw w.f(connection.responseCode, uri.toString())
                    target.parentFile?.mkdirs()
                    val part = java.io.File(target.path + ".part")
                    connection.inputStream.use { input -> part.outputStream().use { input.copyTo(it) } }
                    if (!part.renameTo(target)) throw java.io.IOException("cannot write $target")
                } finally {
                    connection.disconnect()
                }
            }
            result.exceptionOrNull()?.let { callback.onDownloadFailed(it) } ?: callback.onDownloadSuccess()
        }
    }
}
