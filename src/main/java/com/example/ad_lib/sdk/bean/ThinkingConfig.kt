/*
 * Holds an app ID and server URL in a serializable data class with a hand-built toString.
 */
package com.example.ad_lib.sdk.bean

import strings.StringDecoder
import kotlinx.serialization.Serializable
import text.StringConcat

// Thinking configuration entity
@Serializable
data class ThinkingConfig(
    var app_id: String, // App ID
    var server_url: String // Server URL
) {
    override fun toString(): String {
        // Builds the app_id part first, then passes the builder, server_url and ')' to
        // appendWithSuffix to finish the text.
        return StringConcat.appendWithSuffix(
            StringBuilder()
                .append(StringDecoder.decode("", "")).append(app_id)
                .append(StringDecoder.decode("", "")),
            server_url,
            ')'
        )
    }
}
