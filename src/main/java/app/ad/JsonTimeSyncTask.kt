/*
 * Posts signed parameters as a JSON body and parses the reply into the caller's responseClass. It
 * shares NetworkTimeSync's Moshi instance and OkHttp client. A server time read from a response
 * header calibrates only the analytics SDK and, unlike the form task, leaves NetworkTimeSync's
 * sync fields unchanged.
 */
package app.ad

import strings.StringDecoder as StringCodec

import cn.thinkingdata.analytics.TDAnalytics

import com.example.ad_lib.sdk.bean.ApiResult
import com.squareup.moshi.adapter
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import app.util.DebugLog

/**
 * 带时间同步的JSON请求任务
 */
class JsonTimeSyncTask(
    private val params: Map<String, Any?>,
    private val url: String,
    private val responseClass: Class<*>
) {
    
    /**
     * The reified adapter<T>() extension builds its type token with typeOf, which needs this
     * opt-in.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun execute(): ApiResult<*> {
        return try {
            val signedParams = RequestSigner.signParams(params)
            
            // The signed map is serialized as a generic Map, so each value must be a type Moshi
            // can write; an unsupported value throws into the outer catch.
            val json = NetworkTimeSync.moshi.adapter<Map<String, Any?>>().toJson(signedParams)
            DebugLog.logDebug(StringCodec.decode("", ""), StringCodec.decode("", "") + json)
            // If the decoded media type string cannot be parsed, toMediaTypeOrNull yields null and
            // the body is sent without a content type.
            val body = json.toRequestBody(StringCodec.decode("", "").toMediaTypeOrNull())
            
            val request = Request.Builder()
                .url(url)
                .post(body)
                .build()
            
            val response = NetworkTimeSync.httpClient.newCall(request).execute()
            
            // 从响应头解析服务器时间并校准
            val dateHeader = response.header(StringCodec.decode("", ""))
            if (dateHeader != null) {
                try {
                    val sdf = SimpleDateFormat(StringCodec.decode("", ""), Locale.US)
                    sdf.timeZone = TimeZone.getTimeZone(StringCodec.decode("", ""))
                    val date = sdf.parse(dateHeader)
                    date?.let {
                        DebugLog.logDebug(DebugLog.TAG, StringCodec.decode("", "") + it + StringCodec.decode("", "") + it.time + StringCodec.decode("", "") + System.currentTimeMillis())

                        TDAnalytics.calibrateTime(it.time)
                    }
                } catch (e: Exception) {
                    // Parse failures are only logged; the response body is still processed.
                    DebugLog.logError(DebugLog.TAG, StringCodec.decode("", "") + e.message)
                }
            }
            
            if (response.isSuccessful && response.body != null) {
                NetworkMonitor.networkAvailable.postValue(true)
                NetworkTimeSync.parseJson(response.body!!.string(), responseClass)
            } else {
                // Replies outside 200 to 299 become a Failure carrying the status code and reason
                // text, and the body is not read.
                ApiResult.Failure(IOException(StringCodec.decode("", "") + response.code + StringCodec.decode("", "") + response.message))
            }
        } catch (e: Exception) {
            if (StringCodec.decode("", "") == e.message) {
                NetworkMonitor.networkAvailable.postValue(false)
            }
            ApiResult.Failure(e)
        }
    }
}
