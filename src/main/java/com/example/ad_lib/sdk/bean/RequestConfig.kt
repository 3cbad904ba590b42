/*
 * Holds an app name and ID in a serializable data class with a hand-built toString.
 */
package com.example.ad_lib.sdk.bean

import strings.StringDecoder
import kotlinx.serialization.Serializable
import text.StringConcat

// Request configuration entity
@Serializable
data class RequestConfig(
    var app_name: String, // Application name
    var app_id: String // Application ID
) {
    override fun toString(): String {
        // Builds the app_name part first, then passes the builder, app_id and ')' to
        // appendWithSuffix to finish the text.
        return StringConcat.appendWithSuffix(
            StringBuilder()
                .append(StringDecoder.decode("", "")).append(app_name)
                .append(StringDecoder.decode("", "")),
            app_id,
            ')'
        )
    }
}
