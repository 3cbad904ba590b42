/*
 * Holds the SDK strategy read from the settings response: report and callback addresses, the ad
 * cache lifetime, auto-refresh pacing and reward details. parse builds it from a JSON object
 * string. An absent string key becomes an empty string and an absent boolean becomes false.
 * adCacheTime and refreshPacing keep their defaults when their keys are absent.
 */
package com.td.core.cache.entity

import com.td.core.constants.RequestParamKeys
import org.json.JSONObject

/**
 * The SDK strategy from the settings response. adCacheTime is in milliseconds.
 */
class StrategyBean {
    var bidUrl: String = ""
    var trackUrl: String = ""
    var crashUrl: String = ""
    var feedbackUrl: String = ""
    var callbackUrl: String = ""
    /**
     * 3600000 ms is one hour, and parse passes this value as the fallback for an absent key.
     */
    var adCacheTime: Long = 3600000
    var autoRefresh: Boolean = false
    var refreshPacing: Int = 30
    var rewardName: String = ""
    var rewardNumber: String = ""
    var isServerCallback: Boolean = false

    fun refreshable(): Boolean = autoRefresh

    companion object {
        /**
         * The JSONObject constructor throws JSONException when the text is not a JSON object, and
         * this method does not catch it.
         */
        fun parse(json: String): StrategyBean = JSONObject(json).let {
            StrategyBean().apply {
                bidUrl = it.optString(RequestParamKeys.keyBidUrl)
                trackUrl = it.optString(RequestParamKeys.keyEventReportUrl)
                crashUrl = it.optString(RequestParamKeys.keyCrashReportUrl)
                feedbackUrl = it.optString(RequestParamKeys.keyFeedBackReportUrl)
                callbackUrl = it.optString(RequestParamKeys.keyRewardCallbackUrl)
                adCacheTime = it.optLong(RequestParamKeys.keyAdCacheTime, adCacheTime)
                autoRefresh = it.optBoolean(RequestParamKeys.keyAutoRefresh)
                refreshPacing = it.optInt(RequestParamKeys.keyRefreshPacing, refreshPacing)
                rewardName = it.optString(RequestParamKeys.keyRewardName)
                rewardNumber = it.optString(RequestParamKeys.keyRewardNumber)
                isServerCallback = it.optBoolean(RequestParamKeys.keyIsServerCallback)
            }
        }
    }
}
