/*
 * Holds shared SDK state and one OkHttpClient with 30-second timeouts, along with helpers that
 * parse delimited key/value strings, build GET query URLs and fetch app configuration. sendAppInfo
 * skips the call while requestInFlight is set or within 30 minutes of lastRequestTime. Otherwise
 * it sets the flag and builds a query from the app's version name and configured app name. It then
 * enqueues that query with ConfigFetchCallback. It clears requestInFlight itself only when no
 * request config is available.
 */
package ad.network

import ad.bidding.AdSdkManager
import ad.bidding.ConfigCallback
import android.app.Application
import app.util.DebugLog
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import strings.StringDecoder

object SdkHelper{

    var sdkVersion: String? = null
    var extraParams: Map<String, Double>? = null

    var parsedParams: Map<String, String>? = null

    // Client and state tracking
    var lastRequestTime: Long = 0
    var paused: Boolean = false
    var timeoutSeconds: Int = 30
    val requestCache = HashMap<String, Any>()
    var requestInFlight: Boolean = false
    var limits = arrayOf(2, 32)
    var retryCount = 0
    var maxRetries = 0
    var sequence: Int = 1
    var pollFlags = arrayOf(1, 0, 0, 0)
    var fillFlags = arrayOf(0, 0, 0, 0)
    var adConfig: ConfigCallback? = null
    var initialized: Boolean = false
    var codes: List<Int> = listOf(0,2,100)
    var ratio: Double = 0.0

    // HTTP client configuration
    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30L,TimeUnit.SECONDS )
        .writeTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .callTimeout(30L,TimeUnit.SECONDS)
        .build()

    // Splits the input into non-empty segments and each segment into a key/value pair
    fun parseParams(inputString: String): Map<String, String> {
        // The segment separator is treated as a regular expression here, while parseNumericParams
        // splits on it as literal text.
        val segments = inputString.split(StringDecoder.decode("", "").toRegex())
            .filter { it.isNotEmpty() }
        return segments.associate { segment ->
            val parts = segment.split(StringDecoder.decode("", "").toRegex(), 2)
            // A segment without a separator yields a one-element list, and indexing parts[1] then
            // throws. For duplicate keys, associate keeps the last value.
            parts[0] to parts[1]
        }
    }

    // Splits the input into key/value pairs, skipping entries without a numeric value
    fun parseNumericParams(inputString: String): Map<String, Double> {
        return inputString.split(StringDecoder.decode("", ""))
            .filter { it.isNotEmpty() }
            .flatMap { segment ->
                val parts = segment.split(StringDecoder.decode("", ""), limit = 2)
                // Segments without a separator are dropped, as are those whose value isn't a
                // number, so "a" followed by a separator and "x" is skipped. For duplicate keys,
                // toMap keeps the last value.
                if (parts.size != 2) {
                    emptyList()
                } else {
                    val value = parts[1].toDoubleOrNull()
                    if (value != null) listOf(parts[0] to value) else emptyList()
                }
            }.toMap()
    }

    // Request app information from remote
    fun sendAppInfo() {

        // Prevent duplicate requests
        if (requestInFlight) return
        // 1000 * 60 * 30 = 1,800,000 ms, so calls within 30 minutes of lastRequestTime return
        // early.
        if (System.currentTimeMillis() - lastRequestTime < 1000 * 60 * 30) return

        // The flag is set before the request is built so that overlapping calls return at the
        // check above.
        requestInFlight = true

        AdSdkManager.loadConfig()?.requestConfig?.let { config ->
            val serviceUrl = StringDecoder.decode("", "")

            val formData = HashMap<String, String>().apply {
                put(StringDecoder.decode("", ""), getAppVersionName(AdSdkManager.getApplication()))
                put(StringDecoder.decode("", ""), config.app_name.trim())
            }
            val s = StringDecoder.decode("", "") + getAppVersionName(AdSdkManager.getApplication()) + StringDecoder.decode("", "") + config.app_name.trim()

            DebugLog.logDebug(s)
            val fullUrl = buildUrl(serviceUrl, formData)

            val request = Request.Builder()
                .url(fullUrl)
                .get()
                .build()

            httpClient.newCall(request).enqueue(ConfigFetchCallback())
        } ?: run { requestInFlight = false }
    }

    /**
     * Returns an empty string when package info can't be read or versionName is null.
     */
    fun getAppVersionName(application: Application): String {
        val packageManager = application.packageManager
        val packName = application.packageName
        var versionName = ""
        try {
            versionName = packageManager.getPackageInfo(packName, 0).versionName.orEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionName
    }

    // Build URL with form parameters (GET with query parameters)
    fun buildUrl(baseUrl: String, params: HashMap<String, String>): String {
        // Parameters are appended in HashMap iteration order, which is unspecified.
        val urlBuilder = StringBuilder(baseUrl).append("?")
        if (params.isNotEmpty()) {
            for (key in params.keys) {
                urlBuilder.append(key).append(StringDecoder.decode("", "")).append(params[key]).append(StringDecoder.decode("", ""))
            }
        }
        // Drops the final character. With parameters, that is the end of the last separator
        // appended. With none, it is the "?", so baseUrl comes back unchanged.
        return urlBuilder.deleteCharAt(urlBuilder.length - 1).toString()
    }

    fun getTimeZoneId(): String {
        val id = TimeZone.getDefault().id
        // Any zone ID shorter than two characters, including an empty one, is replaced by a fixed
        // fallback.
        return if (id.length < 2) StringDecoder.decode("", "") else id
    }
}
