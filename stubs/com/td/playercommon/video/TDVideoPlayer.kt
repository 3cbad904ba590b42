// Stand-in for the player of the player module (repackaged ExoPlayer): it decodes and draws nothing. It plays a
// video file of a known duration on a clock of the main looper and reports prepared, progress (each second),
// completion and errors, with the play/pause/seek/volume state the SDK's video view reads.
package com.td.playercommon.video

import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.File

class TDVideoPlayer {
    interface Listener {
        fun onPrepared(durationMs: Long)

        fun onProgress(positionMs: Long)

        fun onCompletion()

        fun onError(msg: String)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var file: File? = null
    var listener: Listener? = null
    var durationMs = 0L
        private set
    var currentPosition = 0L
        private set
    var isPlaying = false
        private set
    var volume = 1f

    private val tick = object : Runnable {
        override fun run() {
            if (!isPlaying) return
            currentPosition = minOf(currentPosition + STEP_MS, durationMs)
            listener?.onProgress(currentPosition)
            if (currentPosition >= durationMs) {
                isPlaying = false
                listener?.onCompletion()
            } else {
                handler.postDelayed(this, STEP_MS)
            }
        }
    }

    fun setDataSource(source: File, uri: Uri, durationMs: Long) {
        file = source
        this.durationMs = durationMs
    }

    fun prepare() {
        val source = file
        handler.post {
            if (source == null || !source.isFile || durationMs <= 0) {
                listener?.onError("cannot play ${source?.path}")
            } else {
                listener?.onPrepared(durationMs)
            }
        }
    }

    fun start() {
        if (isPlaying || durationMs <= 0) return
        isPlaying = true
        handler.postDelayed(tick, STEP_MS)
    }

    fun pause() {
        isPlaying = false
        handler.removeCallbacks(tick)
    }

    fun seekTo(positionMs: Long) {
        currentPosition = positionMs.coerceIn(0, durationMs)
    }

    fun release() {
        pause()
        listener = null
    }

    companion object {
        const val STEP_MS = 1000L
    }
}
