package com.example.ad_lib.sdk.bean

import StringLookup.StringDecoder

import TextFormatting.TextFormatter

import kotlinx.serialization.Serializable

@Serializable
data class ProduceBean(var productId: String,
                       var dollar_price: String) {
    override fun toString(): String {
        return TextFormatter.appendAndClose(StringBuilder()
            .append(StringDecoder.decode("", "")).append(productId)
            .append(StringDecoder.decode("", "")), dollar_price, ')')
    }
}
