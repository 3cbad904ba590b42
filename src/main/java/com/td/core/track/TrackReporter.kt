/*
 * Sends tracking data over HTTP. It fires bare tracking URLs as given, or posts event reports to
 * the strategy's trackUrl, falling back to a fixed endpoint when no strategy or URL is set. Each
 * event report carries the app id from the SDK config and a millisecond timestamp. The advertising
 * id is added only when isConsentGiven passes. Every request gets its own callback, which only
 * logs the outcome.
 */
package com.td.core.track

import com.td.common.utils.DeviceIds
import com.td.core.TDSDK
import com.td.core.base.bean.BaseAdBean
import com.td.core.context.AppContext
import com.td.core.http.HttpClient
import com.td.core.setting.SettingManager

object TrackReporter {

    /**
     * Null, empty and whitespace-only URLs are dropped. The URL is requested with no parameters.
     */
    fun reportUrl(url: String?) {
        if (url.isNullOrBlank()) {
            return
        }
        HttpClient.request(url, null, TrackUrlCallback(url))
    }

    /**
     * 上报事件
     */
    fun reportEvent(eventName: String) {
        // 上报路径
        val url = SettingManager.getStrategy()?.trackUrl ?: "https://event-server.example/sdk/event/report"
        // 上报参数
        val configBean = TDSDK.getTDConfig()
        // The parameters are built fresh on each call. A missing config sends an empty
        // applicationId rather than skipping the report.
        val params = HashMap<String, Any>().apply {
            put("eventType", eventName)
            put("applicationId", configBean?.appId ?: "")
            put("timestamp", System.currentTimeMillis())
            // The ifa key is left out entirely, not sent empty, when consent is lacking.
            if (isConsentGiven()) {
                put("ifa", DeviceIds.getAdvertisingId(AppContext.context))
            }
        }
        HttpClient.request(url, params, TrackUrlCallback(url))
    }

    /**
     * Each URL is requested separately with its own TrackBatchCallback, so one failure does not
     * stop the rest. Only empty strings are skipped here, so a whitespace-only entry is still
     * requested, while reportUrl drops it.
     */
    fun reportUrls(urls: List<String>?) {
        if (urls.isNullOrEmpty()) {
            return
        }
        urls.forEach {
            if (it.isEmpty()) {
                // Acts as "continue", moving on to the next URL.
                return@forEach
            }
            HttpClient.request(it, null, TrackBatchCallback(it))
        }
    }


    /**
     * 上报广告位事件
     */
    fun reportPlacementEvent(eventName: String, unitId: String) {
        // 上报路径
        val url = SettingManager.getStrategy()?.trackUrl ?: "https://event-server.example/sdk/event/report"
        // 上报参数
        val configBean = TDSDK.getTDConfig()
        val params = HashMap<String, Any>().apply {
            put("placementId", unitId)
            put("applicationId", configBean?.appId ?: "")
            put("eventType", eventName)
            put("timestamp", System.currentTimeMillis())
            if (isConsentGiven()) {
                put("ifa", DeviceIds.getAdvertisingId(AppContext.context))
            }
        }
        HttpClient.request(url, params, TrackUrlCallback(url))
    }

    /**
     * 上报请求事件
     */
    fun reportRequestEvent(eventName: String, unitId: String, requestId: String) {
        // 上报路径
        val url = SettingManager.getStrategy()?.trackUrl ?: "https://event-server.example/sdk/event/report"
        // 上报参数
        val configBean = TDSDK.getTDConfig()
        val params = HashMap<String, Any>().apply {
            // On top of the placement report, this adds requestId so the event can be matched to
            // one ad request.
            put("requestId", requestId)
            put("placementId", unitId)
            put("applicationId", configBean?.appId ?: "")
            put("eventType", eventName)
            put("timestamp", System.currentTimeMillis())
            if (isConsentGiven()) {
                put("ifa", DeviceIds.getAdvertisingId(AppContext.context))
            }
        }
        HttpClient.request(url, params, TrackUrlCallback(url))
    }

    /**
     * 上报广告事件
     */
    fun reportAdEvent(eventName: String, adBean: BaseAdBean) {
        // 上报路径
        val url = SettingManager.getStrategy()?.trackUrl ?: "https://event-server.example/sdk/event/report"
        // 上报参数
        val configBean = TDSDK.getTDConfig()
        val params = HashMap<String, Any>().apply {
            // The ad's id is sent as requestId, and its bid price and rs value go along with the
            // placement.
            put("requestId", adBean.id)
            put("placementId", adBean.unitId)
            put("applicationId", configBean?.appId ?: "")
            put("eventType", eventName)
            put("timestamp", System.currentTimeMillis())
            put("price", adBean.bidPrice)
            put("rs", adBean.rs)
            if (isConsentGiven()) {
                put("ifa", DeviceIds.getAdvertisingId(AppContext.context))
            }
        }
        HttpClient.request(url, params, TrackUrlCallback(url))
    }

    /**
     * 判断用户是否全部授权
     */
    private fun isConsentGiven(): Boolean {
        // All three privacy flags must be true. For example, CCPA true, COPPA true and GDPR false
        // gives false, so no ifa is sent. A null config also gives false.
        val configBean = TDSDK.getTDConfig()
        if (configBean != null
            && configBean.CCPA
            && configBean.COPPA
            && configBean.GDPR) {
            return true
        }
        return false
    }
}
