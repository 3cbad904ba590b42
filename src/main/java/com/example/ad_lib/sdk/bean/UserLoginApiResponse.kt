/*
 * Serializable login API envelope pairing a code and message with a LoginResponse payload.
 */
package com.example.ad_lib.sdk.bean

import kotlinx.serialization.Serializable

@Serializable
data class UserLoginApiResponse(
    val code: Int,
    val message: String,
    val data: LoginResponse? // data 可能为 null
)
