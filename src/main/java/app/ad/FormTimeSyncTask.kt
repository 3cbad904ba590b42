/*
 * Posts signed form parameters and records the server clock from a response header. Parameters
 * pass through RequestSigner and go out on NetworkTimeSync's shared client. A parsed header time
 * is stored in NetworkTimeSync's sync fields and given to the analytics SDK, and the body is
 * always parsed as a UserLoginApiResponse.
 */
package app.ad

import android.os.SystemClock

import strings.StringDecoder as StringCodec

import cn.thinkingdata.analytics.TDAnalytics

import com.example.ad_lib.sdk.bean.ApiResult
import com.example.ad_lib.sdk.bean.UserLoginApiResponse

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import okhttp3.FormBody
import okhttp3.Request
import app.util.DebugLog

/**
 * 带时间同步的Form表单请求任务
 */
class FormTimeSyncTask(
    private val params: Map<String, String?>?,
    private val url: String
) {
    
    suspend fun execute(): ApiResult<*> {
        return try {
            // A null params map is treated as empty, so signing still runs on an empty map.
            val signedParams = RequestSigner.buildSignedParams(params.orEmpty())
            
            // 构建 FormBody
            val formBuilder = FormBody.Builder()
            for ((key, value) in signedParams) {
                formBuilder.add(key, value.toString())
            }
            
            val request = Request.Builder()
                .url(url)
                .post(formBuilder.build())
                .build()
            
            // execute() is synchronous; connection errors and timeouts throw into the outer catch
            // and become a Failure.
            val response = NetworkTimeSync.httpClient.newCall(request).execute()
            
            // 从响应头解析服务器时间并同步
            val dateHeader = response.header(StringCodec.decode("", ""))
            if (dateHeader != null) {
                // A header that does not match the pattern makes parse throw; the error is only
                // logged and the body is still handled below.
                try {
                    val sdf = SimpleDateFormat(StringCodec.decode("", ""), Locale.US)
                    sdf.timeZone = TimeZone.getTimeZone(StringCodec.decode("", ""))
                    val date = sdf.parse(dateHeader)
                    date?.let {
                        NetworkTimeSync.lastServerTime = it.time
                        NetworkTimeSync.elapsedAtSync = SystemClock.elapsedRealtime()
                        // synced is written after the two values it guards, so when getServerTime
                        // reads it as true it also sees this time and its elapsedRealtime mark.
                        NetworkTimeSync.synced = true
                        DebugLog.logDebug(DebugLog.TAG, StringCodec.decode("", "") + it + StringCodec.decode("", "") + it.time + StringCodec.decode("", "") + System.currentTimeMillis())

                        TDAnalytics.calibrateTime(it.time)
                    }
                } catch (e: Exception) {
                    DebugLog.logError(DebugLog.TAG, StringCodec.decode("", "") + e.localizedMessage)
                }
            } else {
                DebugLog.logError(DebugLog.TAG, StringCodec.decode("", ""))
            }
            
            if (response.isSuccessful && response.body != null) {
                NetworkMonitor.networkAvailable.postValue(true)
                NetworkTimeSync.parseJson(
                    response.body!!.string(),
                    UserLoginApiResponse::class.java
                )
            } else {
                ApiResult.Failure(IOException(StringCodec.decode("", "") + response))
            }
        } catch (e: Exception) {
            // Only an exception whose message equals this decoded text marks the network
            // unavailable; every other exception just becomes a Failure.
            if (StringCodec.decode("", "") == e.message) {
                NetworkMonitor.networkAvailable.postValue(false)
            }
            ApiResult.Failure(e)
        }
    }
}
