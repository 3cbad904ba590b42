/*
 * Result of sending an event: a status code, an optional message and a non-null trace id.
 */
package com.example.ad_lib.sdk.bean

data class EventSendResponse(
    val code: Int,
    val message: String?,
    val traceId: String
)
