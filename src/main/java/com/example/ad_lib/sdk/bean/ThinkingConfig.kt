package com.example.ad_lib.sdk.bean

import StringLookup.StringDecoder
import StringBuilding.StringAppender
import kotlinx.serialization.Serializable

// Thinking configuration entity
@Serializable
data class ThinkingConfig(
    var app_id: String, // App ID
    var server_url: String // Server URL
) {
    override fun toString(): String {
        return StringAppender.appendClosing(
            StringBuilder()
                .append(StringDecoder.decode("", "")).append(app_id)
                .append(StringDecoder.decode("", "")),
            server_url,
            ')'
        )
    }
}
