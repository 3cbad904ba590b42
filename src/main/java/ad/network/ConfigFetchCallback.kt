/*
 * Handles the outcome of the remote configuration request. On a network failure it marks the SDK
 * paused and schedules a limited exponential-backoff retry. On a response it first calibrates
 * clocks from a response header. For HTTP 200 it then extracts a nested JSON object and copies its
 * fields into shared SdkHelper, ThinkingAnalyticsHelper and product-price state, each field in its
 * own try block with a fixed fallback. Both paths end by telling SdkHelper.adConfig whether the
 * fetch succeeded, and a successful parse hands off to checkPendingState on the main thread, which
 * may show the splash ad.
 */
package ad.network

import ad.bidding.AdKeyBuilder
import ad.bidding.AdManager
import ad.bidding.AdSdkManager
import ad.bidding.AppLifecycleTracker
import ad.bidding.StringBuilderHelper
import android.os.SystemClock
import android.text.TextUtils
import app.billing.CryptoHelper
import app.geo.IpLookupCallback
import app.geo.LocaleDialogHelper
import strings.StringDecoder as StringLookup
import app.ad.NetworkTimeSync
import app.util.ThinkingAnalyticsHelper
import app.util.DebugLog
import app.util.GsonUtils
import app.util.PrefsStore
import app.util.ThreadUtils
import cn.thinkingdata.analytics.TDAnalytics
import com.adjust.sdk.Adjust
import com.example.ad_lib.sdk.bean.BMSProduceList
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.min
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

/**
 * OkHttp runs these callbacks on its own worker thread, so the retry and checkPendingState are
 * posted to the main thread. All state written here lives in shared objects such as SdkHelper; the
 * class keeps no fields of its own.
 */
class ConfigFetchCallback : Callback {

    /**
     * Reached only when no response arrived at all, for example on a network or I/O error; a
     * non-200 status arrives in onResponse instead.
     */
    override fun onFailure(call: Call, e: IOException) {
        DebugLog.logDebug(DebugLog.TAG, "${StringLookup.decode("", "")}${e.message}")
        // The listener is told false at once, before the retry decision below.
        SdkHelper.paused = true
        SdkHelper.adConfig?.onCall(false)
        // tag and message are built but not logged
        val failureTagPart = StringLookup.decode("", "")
        val failureMessage = StringLookup.decode("", "") + e.message
        val failureTag = AdKeyBuilder.build("", "", failureTagPart, "", "")
        SdkHelper.requestInFlight = false
        // ratio counts consecutive failures and also serves as the backoff exponent; only a 200
        // response resets it to 0.0.
        SdkHelper.ratio += 1.0
        // The third consecutive failure brings ratio to 3.0, and no further retry is scheduled
        // from here.
        if (SdkHelper.ratio >= 3.0) return
        // The delay is 2^ratio seconds. The first failure gives ratio 1.0 and 2000 ms, the second
        // gives 2.0 and 4000 ms. The min with 4.0 caps the exponent, so the delay never exceeds 16
        // seconds.
        val delayMs = TimeUnit.SECONDS.toMillis(
            Math.pow(2.0, min(4.0, SdkHelper.ratio)).toLong()
        )
        // The retry is posted to the main handler, so it starts from the main thread rather than
        // from OkHttp's worker thread.
        ThreadUtils.mainHandler.postDelayed({ retryFetch() }, delayMs)
    }

    /**
     * Runs for every HTTP status. Only a 200 response with a non-empty nested config object clears
     * paused; every other outcome sets paused to true before the final onCall.
     */
    override fun onResponse(call: Call, response: Response) {
        SdkHelper.requestInFlight = false

        // 时间同步逻辑
        val dateStr = response.header(StringLookup.decode("", ""))
        // The header value is parsed with the pattern and time zone given below. A parse failure
        // is only logged and does not affect the config handling that follows.
        if (dateStr != null) {
            try {
                val sdf = SimpleDateFormat(StringLookup.decode("", ""), Locale.US)
                sdf.setTimeZone(TimeZone.getTimeZone(StringLookup.decode("", "")))
                val serverTimeDate = sdf.parse(dateStr)
                if (serverTimeDate != null) {
                    val wasSynced = NetworkTimeSync.synced
                    // The server time is stored together with the elapsedRealtime reading taken at
                    // the same moment. That clock is monotonic and is not moved by changes to the
                    // wall clock, so the two values form a fixed reference pair.
                    NetworkTimeSync.lastServerTime = serverTimeDate.getTime()
                    NetworkTimeSync.elapsedAtSync = SystemClock.elapsedRealtime()
                    NetworkTimeSync.synced = true
                    DebugLog.logDebug(
                        DebugLog.TAG,
                        "${StringLookup.decode("", "")}$serverTimeDate${StringLookup.decode("", "")}${serverTimeDate.time}${StringLookup.decode("", "")}${System.currentTimeMillis()}"
                    )
                    // This also aligns analytics event timestamps with the server clock.
                    TDAnalytics.calibrateTime(serverTimeDate.time)
                }
            } catch (e: Exception) {
                DebugLog.logError(DebugLog.TAG, "${StringLookup.decode("", "")}${e.localizedMessage}")
            }
        } else {
            DebugLog.logError(DebugLog.TAG, StringLookup.decode("", ""))
        }

        // Any other status, including other 2xx codes, goes to the final else branch. That branch
        // does not change ratio and does not schedule a retry.
        if (response.code == 200) {
            val prevCache = SdkHelper.sdkVersion
            // Resetting ratio means a later failure starts the backoff again at 2 seconds.
            SdkHelper.lastRequestTime = System.currentTimeMillis()
            SdkHelper.ratio = 0.0
            val body = response.body
            // An OkHttp body can be consumed only once, so the bytes are read a single time here
            // and decoded into rawStr.
            val bytes = body?.bytes()
            if (bytes != null) {
                val rawStr = String(bytes, Charsets.UTF_8)
                // Only the nested object is kept, re-serialised as a string. A missing key or
                // invalid JSON leaves sdkVersion null, which takes the paused branch below.
                SdkHelper.sdkVersion = try {
                    JSONObject(rawStr).getJSONObject(StringLookup.decode("", "")).toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (!SdkHelper.sdkVersion.isNullOrEmpty()) {
                    DebugLog.logDebug(DebugLog.TAG, "${StringLookup.decode("", "")}${SdkHelper.sdkVersion}")
                    SdkHelper.paused = false
                    val data = SdkHelper.sdkVersion
                    if (!data.isNullOrEmpty()) {
                        try {
                            // Each field from here on parses data into a fresh JSONObject inside
                            // its own try block. A missing or malformed field therefore resets
                            // only itself and never skips the fields after it.
                            val t = JSONObject(data).getString(StringLookup.decode("", ""))
                            if (t.isNotBlank()) {
                                SdkHelper.parsedParams = SdkHelper.parseParams(t)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // keep parsedParams cached
                        }
                        DebugLog.logDebug(DebugLog.TAG, "${StringLookup.decode("", "")}${SdkHelper.parsedParams}")
                        // The segment must split into exactly three parts, and each part that is
                        // not an integer falls back on its own. For example, parts "5", "x", "70"
                        // give [5, 2, 70], while two or four parts give [0, 2, 100].
                        val codes = try {
                            val segment = JSONObject(data).getString(StringLookup.decode("", ""))
                            val parts = segment.split(StringLookup.decode("", "").toRegex())
                            if (parts.size == 3) {
                                listOf(
                                    parts[0].toIntOrNull() ?: 0,
                                    parts[1].toIntOrNull() ?: 2,
                                    parts[2].toIntOrNull() ?: 100
                                )
                            } else {
                                listOf(0, 2, 100)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            listOf(0, 2, 100)
                        }
                        SdkHelper.codes = codes
                        DebugLog.logDebug(
                            DebugLog.TAG,
                            "${StringLookup.decode("", "")}${SdkHelper.codes[0]}${StringLookup.decode("", "")}${SdkHelper.codes[1]}${StringLookup.decode("", "")}${SdkHelper.codes[2]}"
                        )
                        try {
                            val m = JSONObject(data).getString(StringLookup.decode("", ""))
                            if (m.isNotBlank()) {
                                SdkHelper.extraParams = SdkHelper.parseNumericParams(m)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // keep extraParams cached
                        }
                        DebugLog.logDebug(DebugLog.TAG, "${StringLookup.decode("", "")}${SdkHelper.extraParams}")
                        try {
                            // Only a value of exactly 1 enables tracking; any other number, or a
                            // missing key, leaves it false. The logging flag below follows the
                            // same rule.
                            ThinkingAnalyticsHelper.trackingEnabled =
                                JSONObject(data).getInt(StringLookup.decode("", "")) == 1
                        } catch (e: Exception) {
                            ThinkingAnalyticsHelper.trackingEnabled = false
                            e.printStackTrace()
                        }
                        DebugLog.logDebug(DebugLog.TAG, "${StringLookup.decode("", "")}${ThinkingAnalyticsHelper.trackingEnabled}")
                        try {
                            ThinkingAnalyticsHelper.loggingEnabled =
                                JSONObject(data).getInt(StringLookup.decode("", "")) == 1
                        } catch (e: Exception) {
                            ThinkingAnalyticsHelper.loggingEnabled = false
                            e.printStackTrace()
                        }
                        DebugLog.logDebug(DebugLog.TAG, "${StringLookup.decode("", "")}${ThinkingAnalyticsHelper.loggingEnabled}")
                        try {
                            // A missing or non-numeric value falls back to 30, and retryCount
                            // below falls back to 0.
                            SdkHelper.timeoutSeconds =
                                JSONObject(data).getInt(StringLookup.decode("", ""))
                        } catch (e: Exception) {
                            SdkHelper.timeoutSeconds = 30
                            e.printStackTrace()
                        }
                        try {
                            SdkHelper.retryCount =
                                JSONObject(data).getInt(StringLookup.decode("", ""))
                        } catch (e: Exception) {
                            SdkHelper.retryCount = 0
                            e.printStackTrace()
                        }
                        val cc = LocaleDialogHelper.provinces
                        val h = PrefsStore.getInstance()
                            .getPrefs()?.getString(StringLookup.decode("", ""), "") ?: ""
                        val email = PrefsStore.getInstance()
                            .getPrefs()?.getString(StringLookup.decode("", ""), "") ?: ""
                        // The stored email is lowercased with Locale.ENGLISH before hashing, so
                        // different casings give the same hash whatever the device locale. Only
                        // the hash is passed to Adjust.
                        if (!TextUtils.isEmpty(email)) {
                            val emailHash = CryptoHelper.hashHex(email.lowercase(Locale.ENGLISH))
                            DebugLog.logDebug(
                                DebugLog.TAG,
                                StringBuilderHelper.format(
                                    "", "",
                                    StringBuilderHelper.append(
                                        "", "",
                                        StringBuilderHelper.append("", "", StringBuilder(), email),
                                        emailHash
                                    ),
                                    h
                                )
                            )
                            Adjust.addGlobalPartnerParameter(StringLookup.decode("", ""), emailHash)
                        } else if (!LocaleDialogHelper.enabled) {
                            // The flag is set before the request is enqueued. While it stays true,
                            // later responses without a stored email do not start another IP
                            // lookup.
                            LocaleDialogHelper.enabled = true
                            val p = SdkHelper.buildUrl(StringLookup.decode("", ""), HashMap())
                            SdkHelper.httpClient.newCall(Request.Builder().url(p).get().build())
                                .enqueue(IpLookupCallback())
                        }
                        try {
                            SdkHelper.sequence =
                                JSONObject(data).getInt(StringLookup.decode("", ""))
                        } catch (e: Exception) {
                            SdkHelper.sequence = 1
                            e.printStackTrace()
                        }
                        try {
                            SdkHelper.maxRetries =
                                JSONObject(data).getInt(StringLookup.decode("", ""))
                        } catch (e: Exception) {
                            SdkHelper.maxRetries = 0
                            e.printStackTrace()
                        }
                        try {
                            val arrObj = JSONObject(data).getJSONArray(StringLookup.decode("", ""))
                            // Elements are read with getInt, so a single non-integer element
                            // throws. The whole array is then replaced by the default [1, 0, 0, 0]
                            // rather than kept in part; fillFlags below behaves the same with [0,
                            // 0, 0, 0].
                            SdkHelper.pollFlags = (0 until arrObj.length()).map { i ->
                                arrObj.getInt(i)
                            }.toTypedArray()
                        } catch (e: Exception) {
                            SdkHelper.pollFlags = arrayOf(1, 0, 0, 0)
                            e.printStackTrace()
                        }
                        try {
                            val arrObj2 = JSONObject(data).getJSONArray(StringLookup.decode("", ""))
                            SdkHelper.fillFlags = (0 until arrObj2.length()).map { i ->
                                arrObj2.getInt(i)
                            }.toTypedArray()
                        } catch (e: Exception) {
                            SdkHelper.fillFlags = arrayOf(0, 0, 0, 0)
                            e.printStackTrace()
                        }
                        // Set once the scalar fields and flag arrays are in place, before the
                        // product prices and limits are parsed.
                        SdkHelper.initialized = true
                        try {
                            val jsonStr = JSONObject(data).getJSONArray(StringLookup.decode("", "")).toString()
                            val list: BMSProduceList? = try {
                                // shared Gson instance, created lazily
                                val gson = synchronized(GsonUtils::class.java) {
                                    // Locking on the GsonUtils class means threads that race here
                                    // create only one instance, and all of them use it.
                                    if (GsonUtils.gson == null) {
                                        GsonUtils.gson = GsonBuilder().create()
                                    }
                                    GsonUtils.gson!!
                                }
                                gson.fromJson(jsonStr, BMSProduceList::class.java)
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                null
                            }
                            // cache products
                            SdkHelper.requestCache.clear()
                            // The cache is cleared before filling, so a product list that fails to
                            // parse leaves it empty rather than holding old prices. A repeated
                            // productId keeps the last price seen.
                            if (list != null && !list.isEmpty()) {
                                for (produceBean in list) {
                                    SdkHelper.requestCache[produceBean.productId] = produceBean.dollar_price
                                }
                            }
                            DebugLog.logDebug(DebugLog.TAG, "${StringLookup.decode("", "")}${Gson().toJson(SdkHelper.requestCache)}")
                        } catch (e: Exception) {
                            // A missing or malformed array key also ends with an empty price
                            // cache.
                            DebugLog.logDebug(DebugLog.TAG, StringLookup.decode("", "") + e.message)
                            SdkHelper.requestCache.clear()
                            e.printStackTrace()
                        }
                        try {
                            val limArr = JSONObject(data).getJSONArray(StringLookup.decode("", ""))
                            // Falls back to [2, 32] when the key is missing or any element is not
                            // an integer.
                            SdkHelper.limits = (0 until limArr.length()).map { i ->
                                limArr.getInt(i)
                            }.toTypedArray()
                        } catch (e: Exception) {
                            SdkHelper.limits = arrayOf(2, 32)
                            e.printStackTrace()
                        }
                        if (ThinkingAnalyticsHelper.trackingEnabled) {
                            // Analytics log output is switched on only when tracking is enabled
                            // and either debug mode is on or maxRetries equals 1. enableAutoTrack
                            // below runs whatever the tracking flag is.
                            TDAnalytics.enableLog(AdSdkManager.debugMode || SdkHelper.maxRetries == 1)
                        }
                        ThinkingAnalyticsHelper.enableAutoTrack()
                    }
                    // Runs whenever the nested object was non-empty, even if individual fields
                    // fell back to their defaults.
                    ThreadUtils.runOnMainThread { checkPendingState() }
                } else {
                    // A body was read, but the nested object was missing, invalid or empty.
                    SdkHelper.paused = true
                    DebugLog.logError(DebugLog.TAG, StringLookup.decode("", ""))
                }
            } else {
                // No response body was available to read.
                SdkHelper.paused = true
            }
        } else {
            SdkHelper.paused = true
            // tag and message are built but not logged
            val errorTagPart = StringLookup.decode("", "")
            response.code
            val errorMessage = StringLookup.decode("", "") + response.code +
                    StringLookup.decode("", "") + response.message
            val errorTag = AdKeyBuilder.build("", "", errorTagPart, "", "")
        }
        // The listener receives true only when paused was cleared at the nested-object check;
        // every other path above sets paused to true first.
        SdkHelper.adConfig?.onCall(!SdkHelper.paused)
    }

    companion object {
        /**
         * The entry point for the delayed retry that onFailure posts; the new request is started
         * by SdkHelper.sendAppInfo.
         */
        fun retryFetch() {
            SdkHelper.sendAppInfo()
        }

        /**
         * Called on the main thread after a successful config parse. It acts only when
         * AppLifecycleTracker.initialized is set, and it clears that flag so the pending state is
         * handled once.
         */
        fun checkPendingState() {
            if (!AppLifecycleTracker.initialized) return
            if (AppLifecycleTracker.initialized) {
                AppLifecycleTracker.initialized = false
                // Example: lastEventTime 10 000 and now 12 500 give 2 500 ms. That is under the 3
                // 000 ms window, so the splash is shown; at 13 000 or later it is only logged.
                val elapsed = System.currentTimeMillis() - AppLifecycleTracker.lastEventTime
                if (elapsed < 3000) {
                    DebugLog.logDebug(DebugLog.TAG, StringLookup.decode("", ""))
                    AdManager.showSplash()
                } else {
                    DebugLog.logDebug(DebugLog.TAG, StringLookup.decode("", ""))
                }
            } else {
                if (SdkHelper.initialized) {
                    AppLifecycleTracker.initialized = false
                    AdManager.showSplash()
                } else {
                    AppLifecycleTracker.initialized = true
                    AppLifecycleTracker.lastEventTime = System.currentTimeMillis()
                }
            }
        }
    }
}
