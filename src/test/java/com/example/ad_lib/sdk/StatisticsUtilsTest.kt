package com.example.ad_lib.sdk

import ad.bidding.AdSdkManager
import app.util.ThinkingAnalyticsHelper
import com.example.ad_lib.sdk.bean.SDKConfig
import com.google.gson.Gson
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StatisticsUtilsTest {

    @Test
    fun eventsAndUserPropertiesReachTheAnalyticsClient() {
        runCatching { WCommercialSDK.init(RuntimeEnvironment.getApplication()) }
        AdSdkManager.config = null // as from the start (another test may have handed one in)
        // from the start the config file name is hidden: no analytics client
        assertEquals("", StatisticsUtils.getTimeByDate(Date(0)))

        // behind the licence check: the config as the assets file would give it
        AdSdkManager.config = Gson().fromJson(
            """{"config_version":2000,"thConfig":{"app_id":"app-1","server_url":"http://127.0.0.1:9/sync"}}""",
            SDKConfig::class.java)
        StatisticsUtils.trackEvent("level_up", """{"level":3}""")
        StatisticsUtils.trackUserProperty("""{"first_open":"x"}""")

        val kept = ThinkingAnalyticsHelper.getSdk()!!.trackedData()
        val event = kept.first { it.optString("event") == "level_up" }
        assertEquals(3, event.getJSONObject("properties").getInt("level"))
        assertTrue(kept.any { it.optString("type") == "user_setOnce" && it.getJSONObject("properties").has("first_open") })
        assertTrue(StatisticsUtils.getTimeByDate(Date(0)).isNotEmpty())
    }
}
