package com.example.ad_lib.sdk.bean

import StringLookup.StringDecoder

import TextFormatting.TextFormatter

@kotlinx.serialization.Serializable
data class OrderBean (
   val w_order_id: String
) {
    override fun toString(): String {
        return TextFormatter.appendAndClose(StringBuilder()
            .append(StringDecoder.decode("", "")), w_order_id, ')')
    }
}
