package com.example.ad_lib.sdk.bean

import strings.StringDecoder

// Report configuration entity
data class ReportConfig(
    val batchSize: Int, // Number of events per batch upload
    val immediateEventNames: List<String>?, // Names of events that are uploaded immediately
    val periodSeconds: Int // Upload interval in seconds
) {
    override fun toString(): String {
        return StringDecoder.decode("", "") + batchSize +
            StringDecoder.decode("", "") + immediateEventNames +
            StringDecoder.decode("", "") + periodSeconds + ")"
    }
}
