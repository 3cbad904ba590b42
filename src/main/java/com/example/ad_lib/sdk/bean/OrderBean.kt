/*
 * Serializable data holding a single w_order_id string, with a text form built around it.
 */
package com.example.ad_lib.sdk.bean

import strings.StringDecoder
import text.StringConcat


@kotlinx.serialization.Serializable
data class OrderBean (
   val w_order_id: String
) {
    override fun toString(): String {
        // The builder already holds decoded text before the id is passed in.
        return StringConcat.appendWithSuffix(StringBuilder()
            .append(StringDecoder.decode("", "")), w_order_id, ')')
    }
}
