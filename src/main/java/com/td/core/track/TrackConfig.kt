package com.td.core.track

/** Tracking configuration: the event kinds the SDK reports, which also send the crash reports. */
object TrackConfig {
    enum class TrackEventType { EVENT, PLACEMENT, REQUEST, AD, CRASH }
}
