package com.td.out

/**
 * Controls the video of an ad. The state getters are properties; isVideoPlaying has a default
 * that Java implementers reach through DefaultImpls.
 */
interface VideoController {
    fun hasVideoContent(): Boolean

    val isVideoEnd: Boolean

    val isVideoMuted: Boolean

    val isVideoPaused: Boolean

    fun isVideoPlaying(): Boolean = hasVideoContent() && !isVideoEnd && !isVideoPaused

    fun mute()

    fun unmute()

    /** @param manually true when the user paused, not the SDK */
    fun pause(manually: Boolean)

    fun resume()

    fun replay()

    fun setVideoEventListener(listener: VideoListener?)

    fun toggleMuteState()

    fun togglePlayState(manually: Boolean)
}

/** Video events for the app; every callback is optional. */
interface VideoListener {
    fun onVideoStart(isReplay: Boolean) {}

    fun onVideoResume() {}

    fun onVideoPause() {}

    fun onVideoMute(isMute: Boolean) {}

    fun onVideoEnd() {}
}

/** The media of a native ad. */
interface MediaContent {
    /** width / height of the creative, 0 when unknown */
    fun getAspectRatio(): Float

    /** duration of the video in seconds, 0 for an image */
    fun getDuration(): Long

    fun hasVideoContent(): Boolean

    fun getVideoController(): VideoController
}
