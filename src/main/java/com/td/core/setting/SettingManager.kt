package com.td.core.setting

import com.td.common.nohttp.rest.Response
import com.td.common.utils.LogUtil
import com.td.core.cache.entity.StrategyBean
import com.td.core.http.BidRequestParams
import com.td.core.http.DataCallback
import com.td.core.http.HttpClient

/**
 * Fetches the SDK strategy (server addresses and ad rules) for the app id. The settings address
 * is not built in: it is read from the setting [SETTING_URL_PROPERTY].
 */
object SettingManager {
    const val SETTING_URL_PROPERTY = "td.setting.url"

    @Volatile
    private var strategy: StrategyBean? = null

    interface SettingCallback {
        fun onSettingInitFail()

        fun onSettingInitSuccess()
    }

    fun init(appId: Int, callback: SettingCallback) {
        val url = System.getProperty(SETTING_URL_PROPERTY)
        if (url.isNullOrBlank()) {
            LogUtil.e("no settings address: set $SETTING_URL_PROPERTY")
            callback.onSettingInitFail()
            return
        }
        HttpClient.request(url, BidRequestParams.INSTANCE.createForApplication(appId), object : DataCallback() {
            override fun onCodeError(what: Int, response: Response<String>) {
                LogUtil.w("setting code error: $response")
                callback.onSettingInitFail()
            }

            override fun onRequestFailed(what: Int, response: Response<String>) {
                LogUtil.w("setting request failed: $response")
                callback.onSettingInitFail()
            }

            override fun onRequestSucceed(what: Int, data: String) {
                val bean = try {
                    StrategyBean.parse(data)
                } catch (e: Exception) {
                    LogUtil.w("setting parse failed: $e")
                    null
                }
                if (bean == null) {
                    callback.onSettingInitFail()
                } else {
                    strategy = bean
                    callback.onSettingInitSuccess()
                }
            }
        })
    }

    /** The strategy, or null before the settings arrived. */
    fun getStrategy(): StrategyBean? = strategy

    /** The strategy for an ad unit; the defaults while no settings arrived. */
    fun getStrategy(unitId: String): StrategyBean = strategy ?: StrategyBean()
}
