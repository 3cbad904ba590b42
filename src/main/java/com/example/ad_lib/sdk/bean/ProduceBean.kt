/*
 * Serializable data holding a product's productId and dollar_price as mutable strings, with a text
 * form listing both.
 */
package com.example.ad_lib.sdk.bean

import strings.StringDecoder


import kotlinx.serialization.Serializable
import text.StringConcat

@Serializable
data class ProduceBean(var productId: String,
                       var dollar_price: String) {
    override fun toString(): String {
        // Both fields are var, so this text always reflects their current values.
        return StringConcat.appendWithSuffix(StringBuilder()
            .append(StringDecoder.decode("", "")).append(productId)
            .append(StringDecoder.decode("", "")), dollar_price, ')')
    }
}
