package com.td.core.vast

/** The linear (video) creative of a VAST ad. Progress trackers are keyed by second. */
class LinearAd {
    var mediaUrl: String = ""
    var clickThroughUrl: String = ""
    val clickTrackingUrls = mutableListOf<String>()
    val banners = mutableListOf<VastBanner>()
    val resumeTrackers = mutableListOf<String>()
    val pauseTrackers = mutableListOf<String>()
    val muteTrackers = mutableListOf<String>()
    val unmuteTrackers = mutableListOf<String>()
    val progressTrackers: MutableMap<Int, List<String>> = mutableMapOf()
    internal val skipTrackers = mutableListOf<String>()
    internal var closeTracker: String? = null
    internal var skipOffsetSeconds = -1
    internal var durationSeconds = 0

    /** Seconds after which the video may be skipped, -1 when it may not. */
    fun getSkipOffset(): Int = skipOffsetSeconds

    fun getSkipTrackingUrls(): List<String> = skipTrackers

    fun getCloseTrackingUrl(): String? = closeTracker

    /** Seconds. */
    fun getDuration(): Int = durationSeconds
}

/** A companion (end card): an image or HTML. */
class CompanionAd {
    var imageUrl: String = ""
    var webContent: String = ""
    var clickThroughUrl: String = ""
    val clickTrackingUrls = mutableListOf<String>()
    val impressionTrackingUrls = mutableListOf<String>()
}

/** An icon of the linear creative, shown as a banner over the video. */
class VastBanner {
    var imageUrl: String = ""
    var clickThroughUrl: String = ""
    val clickTrackingUrls = mutableListOf<String>()
    val impressionTrackingUrls = mutableListOf<String>()
}
