/*
 * Sends the configured app id, base64-encoded ad and Android ids and the country code to the
 * server through uploadMapCoroutine, retrying when a try fails. A 200 response with data stores
 * the returned uuid and reg_ts in KeyValueStore.mmkv, logs the whole days since a stored
 * first-seen time, flushes pending events and tracks a new event stamped with server time. A
 * non-200 code, an ApiResult.Failure and a thrown exception each take the same steps: log, then
 * back off or, on late tries, flush events if a stored string is non-empty.
 */
package app.ad

import ad.bidding.AdSdkManager
import android.text.TextUtils
import app.report.EventReporter
import strings.StringDecoder
import app.util.DebugLog
import app.util.DeviceIds
import app.util.KeyValueStore
import app.util.TimeFormatUtils
import com.example.ad_lib.sdk.bean.ApiResult
import com.example.ad_lib.sdk.bean.Event
import com.example.ad_lib.sdk.bean.UserLoginApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.UUID
import ad.bidding.StringBuilderHelper

// Registers the device, waiting attempt * 1s before a retry after a failure.
suspend fun initRetryCoroutine() {
    val maxRetries = 3
    var attempt = 0
    var success = false
    // The check runs before the increment, so up to four tries happen, with attempt going from 1
    // to 4.
    while (attempt <= maxRetries && !success) {
        attempt++
        try {
            val config = AdSdkManager.loadConfig()
            val appId = config?.requestConfig?.app_id
            // A missing or blank app id ends the function at once, with no retry and without the
            // final failure log.
            if (appId == null || appId.isBlank()) {
                DebugLog.logError(DebugLog.TAG, StringDecoder.decode("", ""))
                return
            }
            // An absent ad or Android id is encoded from an empty string and a null country code
            // is sent as empty, so no value in the map is null.
            val body = mutableMapOf(
                StringDecoder.decode("", "") to appId,
                StringDecoder.decode("", "") to RequestSigner.base64Encode(
                    DeviceIds.getStoredAdId() ?: ""
                ),
                StringDecoder.decode("", "") to RequestSigner.base64Encode(
                    DeviceIds.getAndroidId() ?: ""
                ),
                StringDecoder.decode("", "") to (getCountryCode() ?: "")
            )
            // The untyped result is cast to ApiResult; if the cast fails, the ClassCastException
            // reaches the catch block and counts as a failed try.
            val response = withContext(Dispatchers.IO) { uploadMapCoroutine(body) }
            when (val apiResult = response as ApiResult<*>) {
                is ApiResult.Success -> {
                    val data = apiResult.data as UserLoginApiResponse
                    // Only code 200 with non-null data counts as success; any other code takes the
                    // retry branch and logs the server message.
                    if (data.code == 200 && data.data != null) {
                        val uuid = data.data.uuid
                        val reg_ts: Long = data.data.reg_ts
                        val uuidKey = StringDecoder.decode("", "")
                        // A null uuid leaves any earlier stored uuid in place, while reg_ts is
                        // written on every success.
                        if (uuid != null) {
                            KeyValueStore.mmkv?.encode(uuidKey, uuid)
                        }
                        val regTsKey = StringDecoder.decode("", "")
                        KeyValueStore.mmkv?.encode(regTsKey, reg_ts)
                        val sb = StringBuilder()
                            .append(StringDecoder.decode("", "")).append(data.data)
                            .append(StringDecoder.decode("", ""))
                            .append(TimeFormatUtils.formatEpockSecond(reg_ts))
                            .append(StringDecoder.decode("", ""))
                        val firstSeenKey = StringDecoder.decode("", "")
                        // Stored first-seen time in epoch seconds; if the key is missing or the
                        // store is null, the default is now, which gives 0 days.
                        var currentTimeMillis: Long = System.currentTimeMillis() / 1000L
                        val mmkv = KeyValueStore.mmkv
                        if (mmkv != null) {
                            currentTimeMillis = mmkv.decodeLong(firstSeenKey, currentTimeMillis)
                        }
                        val now = System.currentTimeMillis() / 1000L
                        // Whole days between the stored time and now, both cut to midnight
                        val startCalendar = Calendar.getInstance()
                        startCalendar.timeInMillis = currentTimeMillis * 1000L
                        startCalendar.set(Calendar.HOUR_OF_DAY, 0)
                        startCalendar.set(Calendar.MINUTE, 0)
                        startCalendar.set(Calendar.SECOND, 0)
                        startCalendar.set(Calendar.MILLISECOND, 0)
                        val startDay = startCalendar.timeInMillis / 1000L
                        val todayCalendar = Calendar.getInstance()
                        todayCalendar.timeInMillis = now * 1000L
                        todayCalendar.set(Calendar.HOUR_OF_DAY, 0)
                        todayCalendar.set(Calendar.MINUTE, 0)
                        todayCalendar.set(Calendar.SECOND, 0)
                        todayCalendar.set(Calendar.MILLISECOND, 0)
                        // Example: a stored time of 23:00 on day 1 and a current time of 01:00 on
                        // day 3 cut to midnights two days apart, so days is 2 although only 26
                        // hours passed.
                        var days = ((todayCalendar.timeInMillis / 1000L - startDay) / 86400).toInt()
                        // A stored time after today's midnight would give a negative count, which
                        // is clamped to 0.
                        if (days < 0) {
                            days = 0
                        }
                        // days feeds only this debug line.
                        DebugLog.logDebug(DebugLog.TAG, sb.append(days).toString())
                        // Pending events are flushed before the new event is tracked with id 0, a
                        // random UUID and the server time.
                        EventReporter.flushEvents()
                        val eventId = UUID.randomUUID().toString()
                        val eventName = StringDecoder.decode("", "")
                        EventReporter.trackEvent(
                            Event(
                                0L,
                                eventId,
                                eventName,
                                NetworkTimeSync.getServerTime()
                            )
                        )
                        // Setting success ends the loop after this try.
                        success = true
                    } else {
                        DebugLog.logError(
                            DebugLog.TAG,
                            StringDecoder.decode("", "") + data.message
                        )
                        // Tries 1 and 2 sleep 1 s and 2 s. Tries 3 and 4 skip the delay and
                        // instead flush events when the string stored under the decoded key is
                        // non-empty.
                        if (attempt < maxRetries) {
                            DebugLog.logDebug(
                                DebugLog.TAG,
                                StringDecoder.decode("", "")
                                        + attempt
                                        + StringDecoder.decode("", "")
                            )
                            delay(attempt * 1000L)
                        } else if (!TextUtils.isEmpty(KeyValueStore.getString(StringDecoder.decode("", "")))) {
                            EventReporter.flushEvents()
                        }
                    }
                }
                is ApiResult.Failure -> {
                    // This follows the same steps as a non-200 code but logs the exception message
                    // instead of the server message.
                    DebugLog.logError(
                        DebugLog.TAG,
                        StringDecoder.decode("", "") + apiResult.exception.message
                    )
                    if (attempt < maxRetries) {
                        DebugLog.logDebug(
                            DebugLog.TAG,
                            StringDecoder.decode("", "")
                                    + attempt
                                    + StringDecoder.decode("", "")
                        )
                        delay(attempt * 1000L)
                    } else if (!TextUtils.isEmpty(KeyValueStore.getString(StringDecoder.decode("", "")))) {
                        EventReporter.flushEvents()
                    }
                }
            }
        } catch (exception: Exception) {
            // Exceptions from config loading, the upload, the casts or storage land here and
            // follow the same delay-or-flush steps as the other failure paths.
            DebugLog.logError(
                DebugLog.TAG,
                StringDecoder.decode("", "") + exception.message
            )
            if (attempt < maxRetries) {
                DebugLog.logDebug(
                    DebugLog.TAG,
                    StringBuilderHelper.append("", "", StringBuilder(), attempt)
                        .append(StringDecoder.decode("", "")).toString()
                )
                delay(attempt * 1000L)
            } else if (!TextUtils.isEmpty(KeyValueStore.getString(StringDecoder.decode("", "")))) {
                EventReporter.flushEvents()
            }
        }
    }
    // Reached only when every try failed; the early return for a missing app id skips it. The
    // number appended is maxRetries.
    if (!success) {
        DebugLog.logError(
            DebugLog.TAG,
            StringBuilderHelper.append("", "", StringBuilder(), maxRetries)
                .append(StringDecoder.decode("", "")).toString()
        )
    }
}
