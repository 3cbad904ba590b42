/*
 * Declares the playback callbacks that a VideoCreativeView's events pass through, each with an
 * empty default body. An implementation can override only the events it needs, and calling super
 * in any of these is a no-op.
 */
package com.td.core.video.event

import com.td.core.video.VideoCreativeView

interface VideoEventListener {
    /**
     * 播放开始事件
     * @param isReplay 是否是replay后接着开始播放
     */
    fun onVideoStart(view: VideoCreativeView, isReplay: Boolean) {}

    /**
     * 播放恢复事件
     */
    fun onVideoResume(view: VideoCreativeView) {}

    /**
     * 播放暂停事件
     */
    fun onVideoPause(view: VideoCreativeView) {}

    /**
     * 播放进度变化事件
     * @param currentPosition 第几秒
     */
    fun onVideoProgressChanged(view: VideoCreativeView, currentPosition: Int) {}

    /**
     * 静音事件
     * @param isMute 是否是静音
     */
    fun onVideoMute(view: VideoCreativeView, isMute: Boolean) {}

    /**
     * 视频被点击事件
     */
    fun onVideoClicked(view: VideoCreativeView) {}

    /**
     * 视频曝光事件
     */
    fun onVideoImpressed(view: VideoCreativeView) {}

    /**
     * 播放结束事件
     */
    fun onVideoEnd(view: VideoCreativeView) {}

    /**
     * 播放错误事件
     */
    fun onVideoError(view: VideoCreativeView, msg: String) {}

    /**
     * Destroy event for the view; BaseAdEventAdapter turns it into onAdDismissed.
     */
    fun onVideoDestroy(view: VideoCreativeView) {}
}
