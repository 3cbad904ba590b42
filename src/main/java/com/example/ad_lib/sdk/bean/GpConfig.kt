/*
 * Serializable config that splits ProduceBean lists into consumable, non-consumable and
 * subscription groups, with an optional adjust_event_key; every field may be null.
 */
package com.example.ad_lib.sdk.bean

import kotlinx.serialization.Serializable

@Serializable
data class GpConfig(
    var consumableIds: List<ProduceBean>?,
    var nonConsumableIds: List<ProduceBean>?,
    var subscribeIds: List<ProduceBean>?,
    var adjust_event_key:String?
)
