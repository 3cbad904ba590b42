/*
 * Logs each request's method and URL before passing it down the OkHttp chain, then logs the
 * response's code and message and returns the response as received.
 */
package app.ad

import strings.StringDecoder
import app.util.DebugLog
import okhttp3.Interceptor
import okhttp3.Response

class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        DebugLog.logDebug(
            DebugLog.TAG,
            StringDecoder.decode("", "")
                    + request.method + " " + request.url
        )
        val response = chain.proceed(request)
        DebugLog.logDebug(
            DebugLog.TAG,
            StringDecoder.decode("", "")
                    + response.code + " " + response.message
        )
        return response
    }
}
