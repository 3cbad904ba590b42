/*
 * Gives a list of ProduceBean items a serializable type, so the whole list encodes and decodes as
 * one value.
 */
package com.example.ad_lib.sdk.bean

import kotlinx.serialization.Serializable

@Serializable
class BMSProduceList : ArrayList<ProduceBean>()
