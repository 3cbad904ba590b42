/*
 * Callback interface that hands one value of type T to onCall.
 */
package com.example.ad_lib.sdk.bean

/** One-value callback. */
interface WCallback<T> {
    fun onCall(param: T)
}
