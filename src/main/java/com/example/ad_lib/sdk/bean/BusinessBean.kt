/*
 * Holds a business name and app key that can be serialized; the key is empty unless given.
 */
package com.example.ad_lib.sdk.bean

import strings.StringDecoder
import kotlinx.serialization.Serializable

@Serializable
data class BusinessBean(var name : String, var appKey : String = "") {
    override fun toString(): String {
        // Joins decoded label fragments with name and appKey, then closes with a parenthesis.
        return StringDecoder.decode("", "") + name + StringDecoder.decode("", "") + appKey + ')'
    }
}
