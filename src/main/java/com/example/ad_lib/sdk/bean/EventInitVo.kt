/*
 * Holds a server response: status code, DataBean payload, message, trace ID.
 */
package com.example.ad_lib.sdk.bean

data class EventInitVo(
    val code: Int,
    val data: DataBean,
    val message: String,
    val traceId: String
)
