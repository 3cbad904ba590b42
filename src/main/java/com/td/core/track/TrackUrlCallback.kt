/*
 * Logs the result of a tracking request. Failures and code errors are logged as warnings with the
 * URL and the response, and successes as debug lines with just the URL.
 */
package com.td.core.track

import com.td.common.nohttp.rest.Response
import com.td.common.utils.LogUtil
import com.td.core.http.HttpCallback

/**
 * The url is kept only for log messages and is never used to send anything.
 */
class TrackUrlCallback(private val url: String?) : HttpCallback() {
    override fun onCodeError(what: Int, response: Response<String>) {
        LogUtil.w("track code error url: $url, response: $response")
    }

    override fun onRequestFailed(what: Int, response: Response<String>) {
        LogUtil.w("track fail url: $url, response: $response")
    }

    override fun onRequestSucceed(what: Int, response: Response<String>) {
        LogUtil.d("track success $url")
    }
}
