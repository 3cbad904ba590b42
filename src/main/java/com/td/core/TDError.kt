/*
 * Error values with a numeric code and a message. The shared instances group setup and network
 * errors under 1xxx, ad loading under 2xxx and native rendering under 3xxx. equals is not
 * overridden, so instances compare by reference.
 */
package com.td.core

class TDError(val code: Int, val msg: String) {
    override fun toString(): String = "TDError(code=$code, msg=$msg)"

    companion object {
        @JvmField val APP_ID_IS_EMPTY = TDError(1001, "app id is empty")
        @JvmField val NETWORK_ERROR = TDError(1002, "network error")
        @JvmField val SDK_NOT_INITIALIZED = TDError(1003, "sdk is not initialized")
        @JvmField val AD_NO_CONTENT = TDError(2001, "ad has no content")
        @JvmField val AD_IS_INVALID = TDError(2002, "ad is invalid")
        @JvmField val AD_LOAD_TIMEOUT = TDError(2003, "ad load timeout")
        @JvmField val AD_IS_LOADING = TDError(2004, "ad is loading")
        @JvmField val NATIVE_AD_RENDER_TYPE_MISMATCH = TDError(3001, "native ad render type mismatch")
        @JvmField val NATIVE_AD_ALREADY_RENDERED = TDError(3002, "native ad already rendered")
    }
}
