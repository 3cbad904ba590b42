/*
 * Logs how one tracking request ended: code errors and failures as warnings showing the URL and
 * the response, and successes as debug lines showing only the URL.
 */
package com.td.core.track

import com.td.common.nohttp.rest.Response
import com.td.common.utils.LogUtil
import com.td.core.http.HttpCallback

/**
 * The url is used only in log text, so a null url prints as "null".
 */
class TrackBatchCallback(private val url: String?) : HttpCallback() {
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
