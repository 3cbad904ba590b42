/*
 * Serializable holder for one integer, read from the JSON key purchase_type.
 */
package com.example.ad_lib.sdk.bean

import kotlinx.serialization.Serializable

@Serializable
data class DataCheckBean (val purchase_type: Int)
