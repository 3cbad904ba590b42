/*
 * Serializable data holding a login's uuid and reg_ts, with a text form joining both.
 */
package com.example.ad_lib.sdk.bean

import strings.StringDecoder

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(val uuid: String,
                         val reg_ts: Long
) {
    override fun toString(): String {
        // The text ends with a closing parenthesis after reg_ts.
        return StringDecoder.decode("", "") + uuid + StringDecoder.decode("", "") + reg_ts + ")"
    }
}
