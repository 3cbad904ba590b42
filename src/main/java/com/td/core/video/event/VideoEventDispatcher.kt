/*
 * Fans out each playback event from a VideoCreativeView to every registered VideoEventListener, in
 * insertion order, and then to one optional public VideoListener. The CopyOnWriteArrayList means
 * iteration runs over a snapshot. A listener that adds or removes listeners during a callback
 * therefore neither throws nor changes the current dispatch. The public listener receives only
 * start, resume, pause, mute and end. Progress, click, impression, error and destroy reach the
 * internal listeners alone.
 */
package com.td.core.video.event

import com.td.common.utils.LogUtil
import com.td.core.video.VideoCreativeView
import com.td.out.VideoListener
import java.util.concurrent.CopyOnWriteArrayList

class VideoEventDispatcher : VideoEventListener {
    /**
     * Duplicates are allowed: a listener added twice receives each event twice, and removeListener
     * drops only the first occurrence.
     */
    private val listeners = CopyOnWriteArrayList<VideoEventListener>()
    /**
     * Only one external listener is held; setting another replaces it, and null clears it.
     */
    private var videoListener : VideoListener ?= null

    fun setVideoListener(listener: VideoListener?) {
        videoListener = listener
    }

    fun removeListener(listener: VideoEventListener) {
        listeners.remove(listener)
    }

    fun addListener(listener: VideoEventListener) {
        listeners.add(listener)
    }
    override fun onVideoStart(view: VideoCreativeView, isReplay: Boolean) {
        super.onVideoStart(view, isReplay)
        LogUtil.d("on video start, is replay: $isReplay")
        // Internal listeners run before the external one, so they have handled the event before
        // the app is told. An exception from any listener stops the remaining ones and the
        // external call.
        for (listener in listeners) {
            listener.onVideoStart(view, isReplay)
        }
        videoListener?.onVideoStart(isReplay)
    }

    override fun onVideoResume(view: VideoCreativeView) {
        super.onVideoResume(view)
        LogUtil.d("on video resumed")
        for (listener in listeners) {
            listener.onVideoResume(view)
        }
        videoListener?.onVideoResume()
    }

    override fun onVideoPause(view: VideoCreativeView) {
        super.onVideoPause(view)
        LogUtil.d("on video paused")
        for (listener in listeners) {
            listener.onVideoPause(view)
        }
        videoListener?.onVideoPause()
    }

    /**
     * Progress is not forwarded to videoListener, so the app gets no per-second updates.
     */
    override fun onVideoProgressChanged(view: VideoCreativeView, currentPosition: Int) {
        super.onVideoProgressChanged(view, currentPosition)
        LogUtil.d("on video progress changed: currentPosition $currentPosition")
        for (listener in listeners) {
            listener.onVideoProgressChanged(view, currentPosition)
        }
    }

    override fun onVideoMute(view: VideoCreativeView, isMute: Boolean) {
        super.onVideoMute(view, isMute)
        LogUtil.d("on video mute: $isMute")
        for (listener in listeners) {
            listener.onVideoMute(view, isMute)
        }
        videoListener?.onVideoMute(isMute)
    }

    override fun onVideoClicked(view: VideoCreativeView) {
        super.onVideoClicked(view)
        LogUtil.d("on video clicked")
        for (listener in listeners) {
            listener.onVideoClicked(view)
        }
    }

    override fun onVideoImpressed(view: VideoCreativeView) {
        super.onVideoImpressed(view)
        LogUtil.d("on video impressed")
        for (listener in listeners) {
            listener.onVideoImpressed(view)
        }
    }

    override fun onVideoEnd(view: VideoCreativeView) {
        super.onVideoEnd(view)
        LogUtil.d("on video end")
        for (listener in listeners) {
            listener.onVideoEnd(view)
        }
        videoListener?.onVideoEnd()
    }

    /**
     * The message is logged and passed to listeners, but videoListener gets no error callback.
     */
    override fun onVideoError(view: VideoCreativeView, msg: String) {
        super.onVideoError(view, msg)
        LogUtil.d("on video showed error: $msg")
        for (listener in listeners) {
            listener.onVideoError(view, msg)
        }
    }

    override fun onVideoDestroy(view: VideoCreativeView) {
        super.onVideoDestroy(view)
        LogUtil.d("on video destroy")
        for (listener in listeners) {
            listener.onVideoDestroy(view)
        }
    }
}
