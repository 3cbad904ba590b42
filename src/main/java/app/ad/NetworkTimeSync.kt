/*
 * Holds the Moshi and OkHttp instances shared by both request tasks, plus the last server time
 * recorded by FormTimeSyncTask. getServerTime extends that server time by the monotonic time
 * elapsed since it was recorded. parseJson turns a response body into an ApiResult.
 */
package app.ad

import android.os.SystemClock

import strings.StringDecoder as StringCodec

import com.example.ad_lib.sdk.bean.ApiResult
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import app.util.DebugLog

/**
 * 网络时间同步工具类
 */
object NetworkTimeSync {
    
    // 最后一次从服务器同步的时间（毫秒时间戳）
    @Volatile
    @JvmField
    var lastServerTime: Long = 0L
    
    // 最后一次与服务器同步时的 elapsedRealtime（用于计算时间差）
    @Volatile
    @JvmField
    var elapsedAtSync: Long = 0L
    
    // 是否已同步过
    @Volatile
    @JvmField
    var synced: Boolean = false
    
    // Moshi单例
    @JvmField
    val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
    
    // HttpClient单例
    @JvmField
    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .writeTimeout(30L, TimeUnit.SECONDS)
        .addInterceptor(LoggingInterceptor())
        .retryOnConnectionFailure(true)
        .build()
    
    /**
     * 获取校准后的时间（毫秒时间戳）
     * 如果未同步过服务器时间，返回本地时间
     * 使用 elapsedRealtime 计算时间差，不受系统时间修改影响
     */
    @JvmStatic
    fun getServerTime(): Long {
        return if (synced) {
            DebugLog.logDebug(DebugLog.TAG, StringCodec.decode("", ""))
            // 使用单调递增的 elapsedRealtime 计算时间差
            val elapsedNow = SystemClock.elapsedRealtime()
            val elapsedDiff = elapsedNow - elapsedAtSync
            // For example, if the sync recorded server time 1,000,000 at elapsedAtSync 5,000, then
            // at elapsedNow 8,000 the diff is 3,000 and 1,003,000 is returned.
            lastServerTime + elapsedDiff
        } else {
            DebugLog.logDebug(DebugLog.TAG, StringCodec.decode("", ""))
            System.currentTimeMillis() // fallback
        }
    }
    
    @JvmStatic
    fun parseJson(raw: String, responseClass: Class<*>): ApiResult<*> {
        return try {
            // If Moshi cannot build an adapter for the class, it throws here, and that becomes a
            // Failure just like malformed JSON does.
            val adapter = moshi.adapter(responseClass)
            // fromJson returns null when the body is the JSON literal null, and that case becomes
            // a Failure instead of a Success.
            adapter.fromJson(raw)?.let {
                ApiResult.Success(it)
            } ?: ApiResult.Failure(IOException(StringCodec.decode("", "")))
        } catch (e: Exception) {
            ApiResult.Failure(e)
        }
    }
        

}
