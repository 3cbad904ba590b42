/*
 * Routes analytics calls to the ThinkingAnalytics SDK, and queues them in memory while no SDK
 * instance is available. Each public call with a live SDK first replays and empties the queue
 * through processUserEvent, so earlier calls are delivered before the current one. The USER_*
 * constants pick which user-property operation processUserEvent runs, and any other name is sent
 * as a plain tracked event.
 */
package com.example.ad_lib.sdk

import strings.StringDecoder

import app.util.DebugLog
import app.util.ThinkingAnalyticsHelper

import cn.thinkingdata.analytics.TDAnalytics
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK

import org.json.JSONException
import org.json.JSONObject

import java.util.Date
import ad.bidding.StringBuilderHelper

object StatisticsUtils {

    // 用户数据累加，running_times:1
    @JvmField
    val USER_ADD = StringDecoder.decode("", "")

    // 用户属性多值追加,key_name:["v1","v2"]
    @JvmField
    val USER_APPEND = StringDecoder.decode("", "")

    // 用户属性去重追加,key_name:["v1","v2"]
    @JvmField
    val USER_UNIQ_APPEND = StringDecoder.decode("", "")

    // 用户属性初始化,first_open_time: 时间
    @JvmField
    val USER_SET_ONCE = StringDecoder.decode("", "")

    // 用户属性设置,vip_level: 1
    @JvmField
    val USER_SET = StringDecoder.decode("", "")

    // 用户属性删除,key_name:["v1","v2"]
    @JvmField
    val USER_UNSET = StringDecoder.decode("", "")



    /**
     * Queued calls, one map per call, holding the name or operation under one decoded key and the
     * raw JSON under another.
     */
    private val eventCache = mutableListOf<Map<String, String?>>()

    /**
     * Looks up the helper's SDK on every call and may return null; callers treat null as "queue
     * instead of send".
     */
    fun getThinkingAnalyticsSDK() = ThinkingAnalyticsHelper.getSdk()

    /**
     * 获取日期对应的时间字符串,SDK不可用时返回空串
     */
    fun getTimeByDate(date: Date): String {
        return ThinkingAnalyticsHelper.getSdk()?.getTimeString(date)
            ?: ""
    }

    /**
     * 获取毫秒时间戳对应的时间字符串,SDK不可用时返回空串
     */
    fun getTimeByTimeMillis(millis: Long): String {
        return ThinkingAnalyticsHelper.getSdk()?.getTimeString(Date(millis))
            ?: ""
    }



    /**
     * Blank JSON returns before the queue is touched, so the call is neither sent nor cached.
     */
    fun trackEvent(key: String, jsonStr: String) {
        if (jsonStr.isBlank()) return
        val sdk = getThinkingAnalyticsSDK()
        if (sdk != null) {
            checkStatistCache(sdk)
            val result = try {
                // Looks up the SDK a second time; only if that lookup yields null does result
                // become null and the event fall through to caching.
                ThinkingAnalyticsHelper.getSdk()?.track(key, JSONObject(jsonStr))
            } catch (e: JSONException) {
                e.printStackTrace()
                // A parse failure yields Unit, which is non-null, so malformed JSON is dropped
                // rather than queued.
                Unit
            }
            if (result != null) return
        }
        cacheEvent(key to jsonStr)

    }

    /**
     * 上报用户事件
     */
    fun trackUserEvent(userType: String, jsonStr: String) {
        if (jsonStr.isBlank()) return
        val sdk = getThinkingAnalyticsSDK()
        if (sdk != null) {
            checkStatistCache(sdk)
            processUserEvent(sdk, userType, jsonStr)
        } else {
            cacheEvent(userType to jsonStr)
        }
    }

    /**
     * 上报用户属性,JSON格式
     */
    fun trackUserProperty(jsonStr: String) {
        if (jsonStr.isBlank()) return
        val sdk = getThinkingAnalyticsSDK()
        if (sdk != null) {
            checkStatistCache(sdk)
            // Always uses the set-once operation, so with ThinkingAnalytics semantics a property
            // that already has a value keeps it.
            processUserEvent(sdk, USER_SET_ONCE, jsonStr)
        } else {
            cacheEvent(USER_SET_ONCE to jsonStr)
        }
    }

    /**
     * 上报事件
     */
    fun trackEvent(key: String) {
        // An empty JSONObject serializes to "{}", which is not blank, so the event passes the
        // guard in trackEvent.
        trackEvent(key, JSONObject().toString())
    }

    fun setSuperProperties(jsonStr: String) {
        try {
            // Uses the static TDAnalytics API rather than the helper's instance; any exception,
            // including bad JSON, is only logged together with the input and is not queued.
            TDAnalytics.setSuperProperties(JSONObject(jsonStr))
        } catch (e: Exception) {
            DebugLog.logDebug(
                StringBuilderHelper.format("", "", StringBuilder(), jsonStr)
            )
        }
    }

    /**
     * 缓存事件(事件名称、事件参数存入map进行缓存)
     * @param eventNameAndProperties 事件名称，参数
     */
    private fun cacheEvent(eventNameAndProperties: Pair<String, String>) {
        // The two keys must match the ones read back in checkStatistCache, or replayed entries
        // would be filtered out.
        eventCache.add(
            hashMapOf(
                StringDecoder.decode("", "") to eventNameAndProperties.first,
                StringDecoder.decode("", "") to eventNameAndProperties.second
            )
        )
    }

    /**
     * 事件分发
     */
    private fun processUserEvent(
        sdk: ThinkingAnalyticsSDK,
        eventType: String,
        properties: String
    ) {
        try {
            val jsonObject = JSONObject(properties)
            // Matching is by string equality against the runtime-decoded constants. For example,
            // an eventType equal to USER_ADD calls user_add, while a name such as "level_up"
            // matches no constant and is sent through track.
            when (eventType) {
                // 用户属性初始化,first_open_time: 时间
                USER_SET_ONCE -> sdk.user_setOnce(jsonObject)
                // 用户属性多值追加，key_name:["v1", "v2"]
                USER_APPEND -> sdk.user_append(jsonObject)
                // 用户数据累加，running_times:1
                USER_ADD -> sdk.user_add(jsonObject)
                // 用户属性设置，vip_level:1
                USER_SET -> sdk.user_set(jsonObject)
                // 用户属性去重追加，key_name:["v1","v2"]
                USER_UNIQ_APPEND -> sdk.user_uniqAppend(jsonObject)
                // 用户属性删除，key_name:["v1","v2"]
                USER_UNSET -> sdk.user_unset(jsonObject, Date())
                else -> sdk.track(eventType, jsonObject)
            }
        } catch (e: JSONException) {
            // A JSON parse failure is only printed, and that single call is lost; for replayed
            // entries the remaining queue still continues.
            e.printStackTrace()
        }
    }

    /**
     * 检查统计事件缓存
     */
    private fun checkStatistCache(sdk: ThinkingAnalyticsSDK) {
        // Entries with a missing or blank name or properties are skipped here and are never sent.
        val cachedEvents = eventCache
            .filter {
                val eventName = it[StringDecoder.decode("", "")]
                val properties = it[StringDecoder.decode("", "")]

                !eventName.isNullOrBlank() && !properties.isNullOrBlank()
            }

        cachedEvents.forEach {
            val eventName = it[StringDecoder.decode("", "")]
            val properties = it[StringDecoder.decode("", "")]

            if (!eventName.isNullOrBlank() && !properties.isNullOrBlank()) {
                processUserEvent(sdk, eventName, properties)
            }
        }
        // Clearing runs after the replay, so entries that were skipped or failed to parse are
        // discarded as well.
        eventCache.clear()
    }
}
