package com.example.ad_lib.sdk.bean

import kotlinx.serialization.Serializable

/** Adjust settings of the SDK config. */
@Serializable
data class AjConfig(
    var token: String,
)
