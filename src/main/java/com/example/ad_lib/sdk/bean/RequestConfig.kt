package com.example.ad_lib.sdk.bean

import StringLookup.StringDecoder
import StringBuilding.StringAppender
import kotlinx.serialization.Serializable

// Request configuration entity
@Serializable
data class RequestConfig(
    var app_name: String, // Application name
    var app_id: String // Application ID
) {
    override fun toString(): String {
        return StringAppender.appendClosing(
            StringBuilder()
                .append(StringDecoder.decode("", "")).append(app_name)
                .append(StringDecoder.decode("", "")),
            app_id,
            ')'
        )
    }
}
