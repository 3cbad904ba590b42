/*
 * Sends every SDK request through one shared OkHttp client with 10-second connect and read
 * timeouts, and reports the outcome to the caller's HttpCallback. A rejected URL, a failed call or
 * an unreadable body goes to onRequestFailed. Otherwise the result goes to onRequestSucceed or
 * onCodeError, as the wrapped Response decides. Each request takes a number from an atomic
 * counter, starting at 1, that is unique across threads. setHttpCallback supplies the debug flag
 * that turns on request logging.
 */
package com.td.core.http

import android.content.Context
import com.td.common.nohttp.rest.Response
import com.td.common.utils.LogUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * The SDK's HTTP access: a GET without parameters, else a POST of the parameters as JSON.
 * Callbacks run on the network thread; `what` numbers the requests.
 */
object HttpClient {

    interface HttpCallback {
        fun getApplicationContext(): Context
        fun isDebug(): Boolean
    }

    private var httpCallback: HttpCallback? = null
    private val sequence = AtomicInteger()
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()

    fun setHttpCallback(callback: HttpCallback) {
        httpCallback = callback
    }

    fun request(url: String, params: Map<String, Any?>?, callback: com.td.core.http.HttpCallback) {
        val what = sequence.incrementAndGet()
        // OkHttp throws IllegalArgumentException for a URL it cannot parse. In that case the
        // failure callback runs synchronously on the calling thread, and nothing is enqueued.
        val builder = try {
            Request.Builder().url(url)
        } catch (e: IllegalArgumentException) {
            callback.onRequestFailed(what, Response(-1, null, e))
            return
        }
        // With null params the builder keeps its default GET method. An empty map still sends a
        // POST with an empty JSON object.
        if (params != null) {
            builder.post(JSONObject(params).toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
        }
        if (httpCallback?.isDebug() == true) {
            LogUtil.d("request $what: $url $params")
        }
        client.newCall(builder.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.onRequestFailed(what, Response(-1, null, e))
            }

            override fun onResponse(call: Call, response: okhttp3.Response) {
                // The body is read inside the try, and finally closes the response even when the
                // read fails. The response is closed before any callback runs, and a read error
                // returns after onRequestFailed, so onCodeError and onRequestSucceed are never
                // called for it.
                val result = try {
                    Response(response.code, response.body?.string(), null)
                } catch (e: IOException) {
                    callback.onRequestFailed(what, Response(-1, null, e))
                    return
                } finally {
                    response.close()
                }
                if (result.isSucceed) {
                    callback.onRequestSucceed(what, result)
                } else {
                    callback.onCodeError(what, result)
                }
            }
        })
    }
}
