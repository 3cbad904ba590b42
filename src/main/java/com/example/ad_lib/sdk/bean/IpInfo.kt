/*
 * Serializable wrapper that holds a status code, a msg string and a non-null Data payload.
 */
package com.example.ad_lib.sdk.bean

import kotlinx.serialization.Serializable

@Serializable
data class IpInfo(
    val code: Int,
    val `data`: Data,
    val msg: String
)
