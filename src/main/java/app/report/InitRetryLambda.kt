/*
 * Fetches the reporting config for the SDK's app id, making up to two attempts. Each attempt loads
 * the ad config, sends the app id through JsonTimeSyncTask on the IO dispatcher and checks the
 * ApiResult. Success with code 200 stores the report config on EventReporter and starts one flush
 * of queued events. Failures, other codes and exceptions fall through to a linear backoff. The
 * flush holds EventReporter.mutex, the same lock the periodic report loop takes.
 */
package app.report

import ad.bidding.AdSdkManager
import app.ad.JsonTimeSyncTask
import app.util.DebugLog
import com.example.ad_lib.sdk.bean.ApiResult
import com.example.ad_lib.sdk.bean.EventInitVo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import strings.StringDecoder

class InitRetryLambda {

    suspend fun invoke() {
        val maxRetries = 2
        // Attempts 0 and 1 wait 1000 ms and then 2000 ms afterwards, so the backoff also runs
        // after the last attempt, about 3 s in total before the final log.
        for (attempt in 0 until maxRetries) {
            try {
                // 检查配置前提
                val config = AdSdkManager.loadConfig()
                val appId = config?.requestConfig?.app_id
                // A missing or blank app id ends the call at once, with no retry and no final
                // failure log.
                if (appId.isNullOrBlank()) {
                    DebugLog.logError(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    return
                }

                // 初始化请求
                val params: MutableMap<String, Any> = mutableMapOf(
                    StringDecoder.decode("", "") to appId
                )
                val url = StringDecoder.decode("", "")
                val result = withContext(Dispatchers.IO) {
                    // The blocking request runs off the caller's thread, and the result is cast to
                    // ApiResult of EventInitVo.
                    JsonTimeSyncTask(params, url, EventInitVo::class.java).execute() as ApiResult<EventInitVo>
                }
                when (result) {
                    is ApiResult.Success -> {
                        // A Success with any other code is not logged and simply leads to the next
                        // attempt.
                        if (result.data.code == 200) {
                            EventReporter.config = result.data.data.reportConfig
                            DebugLog.logDebug(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + result.data
                            )
                            // 初始化成功后立即上报一次（使用 mutex 保护）
                            EventReporter.scope.launch {
                                // The flush is launched rather than awaited, so invoke returns
                                // before it finishes. Errors are logged inside the lock and not
                                // rethrown.
                                EventReporter.mutex.withLock {
                                    try {
                                        EventReporter.flushEvents()
                                    } catch (e: Exception) {
                                        DebugLog.logError(
                                            StringDecoder.decode("", ""),
                                            StringDecoder.decode("", "")
                                        )
                                    }
                                }
                            }
                            // Returning here skips both the backoff and the final failure log.
                            return
                        }
                    }

                    is ApiResult.Failure -> {
                        DebugLog.logError(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + result.exception.message
                        )
                    }
                }
            } catch (e: Exception) {
                // This covers config loading, the request and the cast, so any thrown error still
                // reaches the backoff.
                DebugLog.logError(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            }
            // 等待后重试
            delay(1000L * (attempt + 1)) // 线性退避
        }
        // This is reached only after every attempt fails, and the message includes the retry
        // count.
        DebugLog.logError(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") +
                    maxRetries +
                    StringDecoder.decode("", "")
        )
    }
}
