package com.example.ad_lib.test

import ad.bidding.AdSdkManager
import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.example.ad_lib.R
import com.example.ad_lib.sdk.WCommercialSDK
import com.example.ad_lib.sdk.WCommercialSDKCallBack
import com.example.ad_lib.sdk.bean.SDKConfig
import com.example.ad_lib.sdk.enums.AdBanType
import com.google.gson.Gson
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import app.util.PrefsStore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TestPanelTest {

    @Test
    fun showTestPanelOpensThreePagesWithTheirControls() {
        runCatching { WCommercialSDK.init(RuntimeEnvironment.getApplication()) }
        // start from empty preferences: the store and the platform keep them from earlier tests
        PrefsStore.getInstance().prefs = null
        PrefsStore.getInstance().getPrefs()!!.edit().clear().commit()
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        val callBack = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WCommercialSDKCallBack::class.java)) { _, _, _ -> null }
        // keeps the game's activity, then stops at isMainProcess (hidden service name)
        runCatching { WCommercialSDK.registerSDKCallBack(game, callBack as WCommercialSDKCallBack) }

        WCommercialSDK.showTestPanel()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(game).nextStartedActivity
        assertEquals(TestPanelActivity::class.java.name, intent.component!!.className)

        // page one reads the SDK config, whose file name is hidden (loadConfig throws); behind the licence check
        // the test hands in the config as the assets file would give it
        AdSdkManager.config = Gson().fromJson("""{"config_version":2000,"maxAppKey":"key","requestConfig":{"app_name":"Game",
            "app_id":"1"},"ajConfig":{"token":"tok"},"gpConfig":{"consumableIds":[]},"urlOfTerms":"t","urlOfPrivacy":"p",
            "rewardAdPos":["r1"],"interAdPos":["i1"],"bannerAdPos":["b1"],"nativeAdPos":["n1"]}""", SDKConfig::class.java)
        val panel = Robolectric.buildActivity(TestPanelActivity::class.java, intent).setup().visible().get()
        val tabs = panel.findViewById<LinearLayout>(R.id.tabLayout)
        val pager = panel.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(3, tabs.childCount)
        val controls = listOf(R.id.bt_package_copy, R.id.tv_rv_show, R.id.bt_vibrate_short)
        for (page in 0 until 3) {
            tabs.getChildAt(page).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(page, pager.currentItem)
            assertNotNull("page $page", panel.findViewById(controls[page]))
        }
        // page two's ad switches: removing all, then giving back one type, leaves the others removed
        tabs.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        panel.findViewById<CheckBox>(R.id.cb_all).performClick()
        panel.findViewById<CheckBox>(R.id.cb_reward).performClick()
        assertFalse(WCommercialSDK.isRemoveAd(AdBanType.REWARD))
        assertTrue(WCommercialSDK.isRemoveAd(AdBanType.INSERT) && WCommercialSDK.isRemoveAd(AdBanType.BANNER))
        assertFalse(panel.findViewById<CheckBox>(R.id.cb_all).isChecked)
        // "Level win" with no level typed in does nothing
        panel.findViewById<Button>(R.id.tv_lv_win).performClick()

        tabs.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val log = panel.findViewById<CheckBox>(R.id.cb_log)
        log.isChecked = !AdSdkManager.debugMode
        assertEquals(log.isChecked, AdSdkManager.debugMode)
    }
}
