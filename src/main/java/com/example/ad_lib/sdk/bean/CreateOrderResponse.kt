/*
 * Serializable response envelope that pairs an integer code and a message with one OrderBean
 * payload.
 */
package com.example.ad_lib.sdk.bean

@kotlinx.serialization.Serializable
data class CreateOrderResponse(
    val code: Int,
    val message: String,
    val data: OrderBean
)
