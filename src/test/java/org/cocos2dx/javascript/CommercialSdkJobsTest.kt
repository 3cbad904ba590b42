/*
 * Tests the game's commercial ad SDK one job at a time under Robolectric. Most tests set
 * AdSdkManager's static state as the start would, then call a job directly. The covered jobs are
 * config and consent callbacks, the app-info request, app-open, rewarded, interstitial, banner and
 * native ads, attribution and the small helpers. Results are read from two places: what the game's
 * script bridge logs under the Cocos2dxJavascriptJavaBridge tag, and the SDK's own log lines.
 * Because that state is static and shared, setUp resets every field and cache before each test.
 * Ads are loaded into the cache through loadedSlot. idleThroughTheStops runs the looper past the
 * exceptions a shown ad throws.
 */
package org.cocos2dx.javascript

import ad.bidding.ActivityConsentCallback
import ad.bidding.AdCache
import ad.bidding.AdManager
import ad.bidding.AdSdkManager
import ad.bidding.ConfigCallback
import ad.bidding.ConsentCallback
import ad.network.SdkHelper
import adloader.AdLoader
import adloader.AdSlot
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import app.ads.AppOpenAdAdapter
import app.ads.InterstitialAdManager
import app.ads.MaxBannerAd
import app.ads.NativeAdManager
import app.ads.RewardedAdAdapter
import app.util.KeyValueStore
import app.util.PrefsStore
import app.util.VibratorHelper
import com.adjust.sdk.AdjustAttribution
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.example.ad_lib.R
import com.example.ad_lib.sdk.WCommercialSDK
import com.example.ad_lib.sdk.bean.AdConfigBean
import com.example.ad_lib.sdk.bean.AjConfig
import com.example.ad_lib.sdk.bean.GpConfig
import com.example.ad_lib.sdk.bean.RequestConfig
import com.example.ad_lib.sdk.bean.SDKConfig
import com.google.gson.Gson
import com.example.ad_lib.sdk.enums.AdBanType
import com.facebook.ads.AdSettings
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import java.lang.ref.SoftReference
import strings.StringDecoder
import java.time.Duration

/**
 * The jobs of the commercial SDK, each from the start. The start stops at a hidden string
 * (AdSdkManager.isMainProcess asks for a system service by a hidden name); each test shows that stop once
 * and then runs the job from behind it, with the game's own callback (AppActivity) and script bridge.
 */
@RunWith(RobolectricTestRunner::class)
class CommercialSdkJobsTest {
    private lateinit var app: Application
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Clearing the instance makes PrefsStore build a new store for this test's application.
        PrefsStore.instance = null
        AdSdkManager.application = app
        AppLovinSdk.getInstance(app)
        AdSdkManager.currentActivityRef = SoftReference(activity)
        AdSdkManager.callBack = AppActivity.GameCallBack()
        AdSdkManager.config = config()
        AdSdkManager.started = false
        AdSdkManager.initialized = false
        SdkHelper.retryCount = 0
        // The last-show times start at zero, just as the tests zero them again before a repeat
        // show.
        AdSdkManager.lastBannerTime = 0
        AdSdkManager.lastNativeTime = 0
        AdSdkManager.lastRewardTime = 0
        AdSdkManager.lastInterstitialTime = 0
        // The caches are emptied so no slot or ad from an earlier test can be found.
        AdCache.adsByKey.clear()
        AdManager.cachedAds.clear()
        AdManager.adsByType.clear()
        AdManager.activeAds.clear()
        AdManager.currentAd = null
        // Clearing the log means `statements` and the log checks only see this test's output.
        ShadowLog.clear()
    }

    /**
     * One unit per ad type, a request part and version 2000. A test that swaps AdSdkManager.config
     * calls this again to restore it.
     */
    private fun config() = SDKConfig(
        2000, "max-key", listOf("splash-unit"), listOf("banner-unit"), listOf("inter-unit"), listOf("reward-unit"),
        listOf("native-unit"), RequestConfig("game", "app-id"), AjConfig("aj-token"), null,
        GpConfig(null, null, null, null), null, "https://example.com/terms", "https://example.com/privacy"
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The messages come back in the order they were logged, so tests can compare exact sequences.
     */
    private fun statements() = ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").map { it.msg }

    /** A slot of the ad cache holding [loader], loaded from behind the hidden provider and position names. */
    private fun loadedSlot(loader: AdLoader, unit: String): AdSlot {
        // Only the unit is set on the bean. getOrPut keeps any slots already added under the key.
        val slot = AdSlot(AdConfigBean("", "", "", unit))
        slot.adapter = loader
        AdCache.adsByKey.getOrPut("") { mutableListOf() }.add(slot)
        // The load starts with the slot's start task. Running the looper completes its posted
        // work, so the caller can check readiness right away.
        loader.load(unit, slot.startTask)
        idle()
        return slot
    }

    /**
     * Runs the ad's listener calls. A shown ad stops at two hidden strings: its event goes to EventReporter, whose
     * Room database has a hidden (empty) name (LinkageError), and every hidden prefs key is the same empty key, so the
     * revenue tally (Float) and the show counters (Int) read each other's value (ClassCastException).
     */
    private fun idleThroughTheStops() {
        // A task that throws leaves the rest of the queue in place, so `idle` is called again
        // until one pass finishes without a throw.
        var stops = 0
        while (true) {
            try {
                idle()
                break
            } catch (e: LinkageError) {
                stops++
            } catch (e: ClassCastException) {
                stops++
            }
        }
        // The test fails if no stop was hit, which confirms the shown ad reached it.
        assertTrue(stops > 0)
    }

    @Test
    fun startStopsAtTheHiddenServiceNameAndInitRunsBehindIt() {
        val start = AppApplication()
        ReflectionHelpers.callInstanceMethod<Any>(
            Application::class.java, start, "attach", ReflectionHelpers.ClassParameter.from(Context::class.java, app)
        )
        // Both the Application's and the activity's creation are expected to stop with a
        // NullPointerException.
        assertThrows(NullPointerException::class.java) { start.onCreate() }
        assertThrows(NullPointerException::class.java) { Robolectric.buildActivity(AppActivity::class.java).create() }

        AdSdkManager.config = null
        // With no config, init rejects the call and `started` stays false.
        assertThrows(IllegalArgumentException::class.java) { AdSdkManager.init(app) }
        assertFalse(AdSdkManager.started)

        AdSdkManager.config = config()
        assertThrows(NullPointerException::class.java) { AdSdkManager.init(app) }
        // With a config, init gets as far as setting up the key-value store before it throws, and
        // `started` is still false.
        assertNotNull(KeyValueStore.mmkv)
        assertFalse(AdSdkManager.started)
    }

    @Test
    fun onlineConfigCallbackReachesTheGameAndStartsTheAds() {
        // Cleared first, so the assertion below shows the callback is what sets it.
        AdSdkManager.adjustReady = false
        ConfigCallback(Ref.BooleanRef()).onCall(true)
        assertTrue(ShadowLog.getLogsForTag(Constants.TAG).any { it.msg == "onBMSConfigCallBack true" })
        assertTrue(AdSdkManager.adjustReady)
        assertTrue(AdSdkManager.initialized)
        assertEquals(1, AdManager.adsByType.size)
        // All ads sit under one key: five of them, as many as the config's unit lists.
        assertEquals(5, AdManager.adsByType[""]!!.size)
    }

    @Test
    fun appInfoIsAskedForOnceTheConfigHasItsRequestPart() {
        // The in-flight flag and last request time are cleared, so `sendAppInfo` is not held back
        // by an earlier request.
        SdkHelper.requestInFlight = false
        SdkHelper.lastRequestTime = 0
        // A config with only its version lets `sendAppInfo` return without throwing.
        AdSdkManager.config = Gson().fromJson("""{"config_version":2000}""", SDKConfig::class.java)
        SdkHelper.sendAppInfo()
        // with its request part the request is built, up to the hidden service address, which OkHttp refuses
        AdSdkManager.config = config()
        assertThrows(IllegalArgumentException::class.java) { SdkHelper.sendAppInfo() }
    }

    @Test
    fun consentAndIpRegionStartTheAds() {
        // With false, do-not-sell stays off, Facebook gets three data-processing options and the
        // ads start.
        ConsentCallback().onCall(false)
        assertFalse(AppLovinPrivacySettings.isDoNotSell(app))
        assertEquals(3, AdSettings.getDataProcessingOptions().size)
        assertTrue(AdSdkManager.initialized)

        AdSdkManager.initialized = false
        // With true, do-not-sell is set and the data-processing options are emptied.
        ConsentCallback().onCall(true)
        assertTrue(AppLovinPrivacySettings.isDoNotSell(app))
        assertEquals(0, AdSettings.getDataProcessingOptions().size)

        // IP region: with the consent check on, the stored region decides. Region and consent flag have hidden keys,
        // which are the same empty key: the flag is read from the region's text and the check stops there.
        AdSdkManager.initialized = false
        AdSdkManager.adjustReady = false
        SdkHelper.retryCount = 1
        PrefsStore.getInstance().put(StringDecoder.decode("", ""), "region")
        assertThrows(ClassCastException::class.java) { ConfigCallback(Ref.BooleanRef()).onCall(true) }
        // behind it: a region in the list asks for consent; agreeing starts the ads
        ActivityConsentCallback(Ref.BooleanRef(), activity).onCall(true)
        idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(AdSdkManager.initialized)
    }

    @Test
    fun appOpenShowsAndClosesThroughTheSplashListener() {
        val slot = loadedSlot(AppOpenAdAdapter(), "splash-unit")
        assertTrue(slot.isReady())
        // The splash listener is attached after the load, so only the show and close events reach
        // it.
        slot.callback = ad.bidding.SplashListener()
        // The show and close checked below come from the work run by idleThroughTheStops after
        // this call.
        slot.adapter!!.cancel()
        idleThroughTheStops()
        val logs = ShadowLog.getLogsForTag(Constants.TAG).map { it.msg }
        assertTrue(logs.contains("onSplashShow"))
        assertTrue(logs.contains("onSplashClose"))
    }

    @Test
    fun rewardedAdRewardsTheGame() {
        // The show calls need `initialized`, so it is set before the request.
        AdSdkManager.initialized = true
        assertTrue(loadedSlot(RewardedAdAdapter(), "reward-unit").isReady())
        WCommercialSDK.showRewardAd()
        idleThroughTheStops()
        // The bridge receives exactly two statements, show then finish, in that order.
        assertEquals(listOf(Constants.AD_CALLBACK_VIDEO_SHOW, Constants.AD_CALLBACK_VIDEO_FINISH), statements())
    }

    @Test
    fun rewardedRequestWithNothingReadyEndsNotReady() {
        AdSdkManager.initialized = true
        WCommercialSDK.showRewardAd()
        idle()
        // With nothing cached, a plain idle already yields a single not-ready statement.
        assertEquals(listOf(Constants.AD_CALLBACK_VIDEO_NOT_READY), statements())

        // The slot has no adapter and was never loaded. The request finds it and waits, so no
        // second statement appears after 2 s. A second not-ready statement arrives by 4 s.
        AdCache.adsByKey[""] = mutableListOf(AdSlot(AdConfigBean("", "", "", "reward-unit")))
        // Zeroed so this request is handled like the first one.
        AdSdkManager.lastRewardTime = 0
        WCommercialSDK.showRewardAd()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, statements().size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(Constants.AD_CALLBACK_VIDEO_NOT_READY, Constants.AD_CALLBACK_VIDEO_NOT_READY), statements())
    }

    @Test
    fun interstitialShowsAndCloses() {
        AdSdkManager.initialized = true
        assertTrue(loadedSlot(InterstitialAdManager(), "inter-unit").isReady())
        WCommercialSDK.showInterAd()
        idleThroughTheStops()
        assertEquals(listOf(Constants.AD_CALLBACK_FULL_VIDEO_SHOW, Constants.AD_CALLBACK_FULL_VIDEO_CLOSE), statements())

        AdSdkManager.initialized = false
        AdSdkManager.lastInterstitialTime = 0
        WCommercialSDK.showInterAd()
        // With the SDK not initialized, the failure statement is logged during the call itself,
        // with no looper run.
        assertEquals(Constants.AD_CALLBACK_FULL_VIDEO_FAIL, statements().last())
    }

    @Test
    fun bannerShowsInAllFourFormsAndHides() {
        AdSdkManager.initialized = true
        val banner = MaxBannerAd()
        loadedSlot(banner, "banner-unit")
        // One form for each showBannerAd overload. Every form must leave the banner container
        // visible.
        val forms = listOf<() -> Unit>(
            { WCommercialSDK.showBannerAd() }, { WCommercialSDK.showBannerAd(false) },
            { WCommercialSDK.showBannerAd(1) }, { WCommercialSDK.showBannerAd(0, false) },
        )
        for (show in forms) {
            // The retry count and last banner time are reset before each form, so every form gets
            // a fresh show.
            SdkHelper.retryCount = 0
        AdSdkManager.lastBannerTime = 0
            show()
            idleThroughTheStops()
            assertEquals(View.VISIBLE, banner.container!!.visibility)
        }
        // Four show statements, one per form.
        assertEquals(4, statements().count { it == Constants.AD_CALLBACK_BANNER_SHOW })
        WCommercialSDK.hideBannerAd()
        idle()
        assertEquals(View.GONE, banner.container!!.visibility)
        // Hiding makes the container gone and drops the banner's ad view.
        assertNull(banner.adView)
    }

    @Test
    fun nativeShowsAtTheAskedPlaceAndHides() {
        AdSdkManager.initialized = true
        val native = NativeAdManager()
        assertTrue(loadedSlot(native, "native-unit").isReady())
        // The throw comes after the native view has been placed, so the visibility, child count
        // and log checks below still hold.
        assertThrows(LinkageError::class.java) { WCommercialSDK.showNative(1, 4, 2) }
        assertEquals(View.VISIBLE, native.containerView!!.visibility)
        assertEquals(1, native.containerView!!.childCount)
        assertTrue(ShadowLog.getLogsForTag(Constants.TAG).any { it.msg == "onNativeShow" })
        WCommercialSDK.hideNative()
        idle()
        assertEquals(View.GONE, native.containerView!!.visibility)
        assertTrue(ShadowLog.getLogsForTag(Constants.TAG).any { it.msg == "onNativeRemoved" })
    }

    @Test
    fun attributionGettersAndAdjustCallback() {
        // With no game callback, the attribution is stored and the callback is marked pending. The
        // getters read back the stored fields.
        AdSdkManager.callBack = null
        val attribution = AdjustAttribution()
        attribution.network = "net"
        attribution.campaign = "camp"
        attribution.adgroup = "group"
        attribution.creative = "creative"
        AdSdkManager.onAdjustAttribution(attribution)
        assertTrue(AdSdkManager.pendingAdjustCallback)
        assertEquals(listOf("net", "camp", "group", "creative"),
            listOf(WCommercialSDK.getNetwork(), WCommercialSDK.getCampaign(), WCommercialSDK.getAdgroup(), WCommercialSDK.getCreative()))

        AdSdkManager.callBack = AppActivity.GameCallBack()
        // With a callback present, the attribution is delivered and the pending mark is cleared.
        AdSdkManager.onAdjustAttribution(attribution)
        assertFalse(AdSdkManager.pendingAdjustCallback)
        assertTrue(ShadowLog.getLogsForTag(Constants.TAG).any { it.msg == "onAdjustCallBack true" })
    }

    @Test
    fun mediationDebuggerOpens() {
        WCommercialSDK.showMaxMediationDebugger()
        // The debugger opens on the main looper, and the check reads the AppLovinSdk log tag.
        idle()
        assertTrue(ShadowLog.getLogsForTag("AppLovinSdk").any { it.msg == "showMediationDebugger" })
    }

    @Test
    fun smallGettersLogSwitchAndTeardown() {
        // The version name reported is the string resource's value.
        assertEquals(app.getString(R.string.wonder_os_google_max_version), WCommercialSDK.getSDKVersionName(app))
        WCommercialSDK.setOpenLog(true)
        assertTrue(AdSdkManager.debugMode)
        // Remove-ad flags are kept per type: setting REWARD leaves BANNER unaffected, and the flag
        // is set back to false afterwards.
        WCommercialSDK.setRemoveAd(AdBanType.REWARD, true)
        assertTrue(WCommercialSDK.isRemoveAd(AdBanType.REWARD))
        assertFalse(WCommercialSDK.isRemoveAd(AdBanType.BANNER))
        WCommercialSDK.setRemoveAd(AdBanType.REWARD, false)
        assertEquals("", WCommercialSDK.getCountryCode())
        // The timer is started first, so `onDestroy` tears down a running timer along with the
        // vibrator.
        AdSdkManager.startTimer()
        WCommercialSDK.onDestroy()
        assertNull(VibratorHelper.vibrator)
    }
}
