/*
 * Exposes the ad SDK's public calls as a singleton facade that forwards to AdSdkManager,
 * SdkHelper, PurchaseTracker, VibratorHelper and EventReporter, which hold the shared state. The
 * host app calls init with the Application first; registerSDKCallBack only installs its callback
 * when AdSdkManager.started is true, and getGaId, vibrateCancel, vibratePattern and
 * requestUnAckOrderList also branch on that flag. The level calls share AdSdkManager.startTime:
 * setLevelStart stamps it in server seconds, and setLevelWin and setLevelLose subtract it to
 * report a duration. purchase and subscribe share lastPurchaseTime as one 800 ms debounce, and
 * onDestroy releases billing, network monitoring and vibrator resources.
 */
package com.example.ad_lib.sdk

import strings.StringDecoder
import app.ad.NetworkMonitor
import app.ad.NetworkTimeSync
import ad.bidding.AdSdkManager
import ad.bidding.ConfigCallback
import ad.bidding.StringBuilderHelper
import app.billing.PurchaseTracker
import ad.network.SdkHelper
import app.report.EventReporter
import app.util.DebugLog
import app.util.DeviceIds
import app.util.GsonUtils
import app.util.PrefsStore
import app.util.ScreenUtils
import app.util.ThinkingAnalyticsHelper
import app.util.VibratorHelper

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import com.adjust.sdk.AdjustEvent
import com.example.ad_lib.R
import com.example.ad_lib.sdk.bean.BillingCode
import com.example.ad_lib.sdk.bean.Event
import com.example.ad_lib.sdk.enums.AdBanType
import com.example.ad_lib.sdk.enums.ErrorType
import com.example.ad_lib.sdk.models.ProductInfo
import com.example.ad_lib.sdk.models.PurchaseInfo
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger

import java.lang.ref.SoftReference
import java.util.UUID

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 商业广告SDK对外的方法
 */
object WCommercialSDK {
    /**
     * 初始化广告SDK
     */
    fun init(application: Application) {
        // The Application is stored before the process check, so it is set in every process, while
        // AdSdkManager.init runs only in the main process.
        AdSdkManager.application = application
        if (AdSdkManager.isMainProcess(application)) {
            AdSdkManager.init(application)
        }
    }

    /**
     * 初始化广告SDK
     */
    fun init(application: Application, isTrackCrash: Boolean) {
        // Same store-then-init sequence as the single-argument overload.
        AdSdkManager.application = application
        if (AdSdkManager.isMainProcess(application)) {
            AdSdkManager.init(application)
        }
    }

    /**
     * 获取sdk版本号
     *
     * @param context
     * @return SDK版本号
     */
    fun getSDKVersionName(context: Context): String {
        // The version comes from a string resource in the library's R class, not from a constant
        // in code.
        return context.getString(R.string.wonder_os_google_max_version)
    }

    /**
     * 注册SDK回调
     * @param activity
     * @param adCallBack
     */
    fun registerSDKCallBack(activity: Activity, adCallBack: WCommercialSDKCallBack) {
        // The activity is held by SoftReference so the SDK does not keep it alive; it is stored
        // even in a non-main process or before the SDK has started.
        AdSdkManager.currentActivityRef = SoftReference(activity)
        if (AdSdkManager.isMainProcess(activity)) {
            // A call made before start only logs and returns, leaving callBack and the config
            // callback unchanged.
            if (!AdSdkManager.started) {
                DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
                return
            }
            DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
            AdSdkManager.currentActivityRef = SoftReference(activity)
            AdSdkManager.callBack = adCallBack
            // The logger is only replaced when the Facebook SDK is initialized; otherwise
            // facebookLogger keeps its previous value, which setLevelWin reaches through a safe
            // call.
            if (FacebookSdk.isInitialized()) {
                AdSdkManager.facebookLogger = AppEventsLogger.newLogger(activity)
            }
            // An Adjust result that arrived while no callback existed is marked pending; the flag
            // is cleared before delivery so a later registration does not deliver it again.
            if (AdSdkManager.pendingAdjustCallback) {
                AdSdkManager.pendingAdjustCallback = false
                AdSdkManager.callBack?.onAdjustCallBack(true)
            }
            // Each registration installs a new ConfigCallback with a fresh BooleanRef. If
            // sdkVersion, the string getOnlineConfig returns, is already non-empty it is invoked
            // with true at once; else if SdkHelper.paused is set it is invoked with false;
            // otherwise nothing invokes it here.
            val handled = Ref.BooleanRef()
            SdkHelper.adConfig = ConfigCallback(handled)
            if (!SdkHelper.sdkVersion.isNullOrEmpty()) {
                // 在线配置已获取
                SdkHelper.adConfig?.onCall(true)
            } else if (SdkHelper.paused) {
                SdkHelper.adConfig?.onCall(false)
            }

            // The activity's own intent is passed for push handling, so a push that launched the
            // activity is processed at registration.
            AdSdkManager.onPushClicked(activity.intent)
        } else {
            DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
        }
    }

    /**
     * Returns an empty string before start; after start it returns the stored ad id, which may be
     * null.
     */
    fun getGaId(): String? {
        val gaId: String?
        if (!AdSdkManager.started) {
            DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
            gaId = ""
        } else {
            gaId = DeviceIds.getStoredAdId()
        }
        return gaId
    }

    /**
     * 获取商品列表
     *
     * @return
     */
    fun getProductList(): List<ProductInfo?>? {
        // Returns the tracker's list itself, which may be null.
        return PurchaseTracker.productList
    }

    /**
     * 获取所有的购买信息，包括应用内购买和订阅
     *
     * @return 购买信息列表
     */
    fun getPurchaseInfoList(): MutableList<PurchaseInfo> {
        // A new list is filled with in-app purchases first and subscriptions after, so adding to
        // or removing from the result does not change PurchaseTracker's lists; with both empty it
        // returns an empty list, never null.
        val purchaseInfos = ArrayList<PurchaseInfo>()
        val purchaseList = PurchaseTracker.purchaseList
        if (!purchaseList.isEmpty()) {
            purchaseInfos.addAll(purchaseList)
        }
        val subscriptionList = PurchaseTracker.subscriptionList
        if (!subscriptionList.isEmpty()) {
            purchaseInfos.addAll(subscriptionList)
        }
        return purchaseInfos
    }

    /**
     * 获取在线配置
     * @return 在线配置
     */
    fun getOnlineConfig(): String? {
        // Same value registerSDKCallBack tests to decide whether the online config is already
        // available.
        return SdkHelper.sdkVersion
    }

    fun onPause(activity: Activity) {
    }

    fun onDestroy() {
        // The timer is cancelled first, then billing, network monitoring and vibration are torn
        // down.
        AdSdkManager.cancelTimer()
        // The billing connection is ended only when the tracker is enabled and its client exists
        // and reports ready.
        if (PurchaseTracker.enabled) {
            val billingManager = PurchaseTracker.sender
            val billingClient = billingManager.billingClient
            if (billingClient != null) {
                if (billingClient.isReady) {
                    billingManager.log(StringDecoder.decode("", ""))
                    billingManager.billingClient!!.endConnection()
                }
            }
        }
        NetworkMonitor.unregister()
        // The vibrator is cancelled and then cleared, so a later vibrateCancel finds nothing to
        // cancel.
        val vibrator = VibratorHelper.vibrator
        if (vibrator != null) {
            vibrator.cancel()
            VibratorHelper.vibrator = null
        }
    }

    fun onResume(activity: Activity) {
    }

    fun getNetwork(): String? {
        return AdSdkManager.getNetwork()
    }

    fun getAdgroup(): String? {
        return AdSdkManager.getAdgroup()
    }

    fun getCampaign(): String? {
        return AdSdkManager.getCampaign()
    }

    fun getCreative(): String? {
        return AdSdkManager.getCreative()
    }

    fun getCountryCode(): String {
        // Reads a string under a key built by StringDecoder; the result is an empty string when
        // prefs are unavailable or the key is absent, never null.
        val key = StringDecoder.decode("", "")
        val preferences = PrefsStore.getInstance().getPrefs()
        var countryCode = ""
        if (preferences != null) {
            countryCode = preferences.getString(key, "") ?: ""
        }
        return countryCode
    }

    /**
     * 判断是否是短设备
     *
     * @param activity
     * @return
     */
    fun isShortDevice(activity: Activity): Boolean {
        // Delegates to ScreenUtils.isTallScreen.
        return ScreenUtils.isTallScreen(activity)
    }

    /**
     * 判断是否移除该类型广告
     * @param adBanType
     * @return
     */
    fun isRemoveAd(adBanType: AdBanType): Boolean {
        // Reads the same per-type ban state that setRemoveAd writes.
        return AdSdkManager.isAdBanned(adBanType)
    }

    /**
     * 调试开关
     * @param isOpenLog
     */
    fun setOpenLog(isOpenLog: Boolean) {
        AdSdkManager.debugMode = isOpenLog
    }

    /**
     * 设置是否移除该类型广告
     * @param adBanType
     * @param isRemoveAd
     */
    fun setRemoveAd(adBanType: AdBanType, isRemoveAd: Boolean) {
        AdSdkManager.setAdBan(adBanType, isRemoveAd)
    }

    /**
     * 实时日志上报
     * @param levelId
     */
    fun setLevelStart(levelId: Int) {
        val str = StringBuilderHelper.append("", "", StringBuilder(), levelId)
            .append(StringDecoder.decode("", "")).toString()
        DebugLog.logDebug(DebugLog.TAG, str)
        // startTime is kept in whole seconds by integer division, e.g. a server time of 125400 ms
        // stores 125.
        AdSdkManager.startTime = NetworkTimeSync.getServerTime() / 1000
        val eventId = UUID.randomUUID().toString()
        val eventName = StringDecoder.decode("", "")
        // eventTime is in milliseconds while startTime is in seconds; id is always 0L here.
        val event = Event(
            id = 0L,
            eventUuid = eventId,
            eventName = eventName,
            eventTime = NetworkTimeSync.getServerTime(),
            levelId = levelId.toLong(),
        )
        EventReporter.reportEvent(event)
    }

    /**
     * 实时日志上报
     */
    fun setLevelWin(levelId: Int) {
        val str = StringBuilderHelper.append("", "", StringBuilder(), levelId)
            .append(StringDecoder.decode("", "")).toString()
        val tag = DebugLog.TAG
        DebugLog.logDebug(tag, str)

        // The Adjust lookup key is a decoded prefix followed by the level number, so each level
        // maps to its own token entry; nothing is sent when the map is null or has no entry.
        val levelWin = StringDecoder.decode("", "") + levelId
        val adjustTokens = SdkHelper.parsedParams
        if (adjustTokens != null && adjustTokens.containsKey(levelWin)) {
            AdjustTrackUtils.trackEvent(AdjustEvent(SdkHelper.parsedParams?.get(levelWin)))
        }

        val facebookLevelWin = StringDecoder.decode("", "") + levelId
        val facebookLevels = SdkHelper.extraParams
        if (facebookLevels != null && facebookLevels.containsKey(facebookLevelWin)) {
            // A missing mapped value falls back to 0.0 as the logged amount.
            val facebookLevelValue = SdkHelper.extraParams?.get(facebookLevelWin) ?: 0.0
            if (!FacebookSdk.isInitialized()) {
                DebugLog.logError(tag, StringDecoder.decode("", ""))
            } else {
                // The report flag is stored per level key in prefs, so each level's Facebook event
                // is logged at most once across sessions; later wins only log a debug line.
                val reportedKey = StringBuilderHelper.format("", "", StringBuilder(), facebookLevelWin)
                val preferences = PrefsStore.getInstance().getPrefs()
                val hasReported = preferences?.getBoolean(reportedKey, false) ?: false
                if (hasReported) {
                    DebugLog.logDebug(
                        tag,
                        StringBuilderHelper.append("", "", StringBuilder(), facebookLevelWin)
                            .append(StringDecoder.decode("", "")).append(facebookLevelValue)
                            .append(StringDecoder.decode("", "")).toString()
                    )
                } else {
                    // logEvent only runs while the held activity is still alive and a logger
                    // exists.
                    if (AdSdkManager.currentActivityRef.get() != null) {
                        val params = Bundle()
                        params.putString(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                        AdSdkManager.facebookLogger?.logEvent(facebookLevelWin, facebookLevelValue, params)
                    }
                    PrefsStore.getInstance()
                        .put(StringBuilderHelper.format("", "", StringBuilder(), facebookLevelWin), true)
                    DebugLog.logDebug(
                        tag,
                        StringBuilderHelper.append("", "", StringBuilder(), facebookLevelWin)
                            .append(StringDecoder.decode("", "")).append(facebookLevelValue)
                            .append(StringDecoder.decode("", "")).toString()
                    )
                }
            }
        }

        // levelTime is whole seconds since setLevelStart, e.g. startTime 100 and a current server
        // time of 175000 ms give 175 - 100 = 75.
        val timeStamp = NetworkTimeSync.getServerTime() / 1000
        val uuid = UUID.randomUUID().toString()
        val eventName = StringDecoder.decode("", "")
        val event = Event(
            id = 0L,
            eventUuid = uuid,
            eventName = eventName,
            eventTime = NetworkTimeSync.getServerTime(),
            levelId = levelId.toLong(),
            levelTime = timeStamp - AdSdkManager.startTime
        )
        EventReporter.reportEvent(event)
    }

    /**
     * 实时日志上报
     */
    fun setLevelLose(levelId: Int, levelProgress: Int) {
        // Same timing rule as setLevelWin, with the caller's progress value added to the event.
        val str = StringBuilderHelper.append("", "", StringBuilder(), levelId)
            .append(StringDecoder.decode("", ""))
            .append(levelProgress).toString()
        DebugLog.logDebug(DebugLog.TAG, str)
        val timeStamp = NetworkTimeSync.getServerTime() / 1000
        val uuid = UUID.randomUUID().toString()
        val eventName = StringDecoder.decode("", "")
        val event = Event(
            id = 0L,
            eventUuid = uuid,
            eventName = eventName,
            eventTime = NetworkTimeSync.getServerTime(),
            levelId = levelId.toLong(),
            levelTime = timeStamp - AdSdkManager.startTime,
            levelProgress = levelProgress
        )
        EventReporter.reportEvent(event)
    }

    /**
     * 打开测试广告面板
     */
    fun showTestPanel() {
        AdSdkManager.openTestPanel()
    }

    /**
     * 激励广告展示
     */
    fun showRewardAd() {
        AdSdkManager.showRewardAd()
    }

    /**
     * 购买应用内道具
     * @param activity
     * @param productId
     */
    fun purchase(activity: Activity, productId: String) {
        // 800毫秒内的重复点击不处理
        if (System.currentTimeMillis() - AdSdkManager.lastPurchaseTime < 800L) {
            DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
            return
        }
        // The timestamp is updated before the enabled check, so a failed attempt also opens a new
        // 800 ms window, and the window is shared with subscribe: purchase at 1000 ms then
        // subscribe at 1500 ms gives 500 < 800 and the subscribe is ignored.
        AdSdkManager.lastPurchaseTime = System.currentTimeMillis()
        val message = StringBuilderHelper.format("", "", StringBuilder(), productId)
        DebugLog.logDebug(DebugLog.TAG, message)
        // Loading is shown before the check; only the disabled branch hides it here.
        AdSdkManager.showLoading()
        if (PurchaseTracker.enabled) {
            // The product id is recorded before the billing call starts the flow.
            PurchaseTracker.currentProductId = productId
            val billingManager = PurchaseTracker.sender
            billingManager.purchase(activity, productId)
            PurchaseTracker.trackStoredEvent()
        } else {
            AdSdkManager.hideLoading()
            // A disabled tracker reports failure with code 100000 and CLIENT_NOT_READY, through a
            // safe call that does nothing if no callback is registered.
            AdSdkManager.callBack?.onPurchaseFail(
                productId, 100000,
                ErrorType.CLIENT_NOT_READY.toString(),
                BillingCode.getMessageByCode(100000)
            )
        }
    }

    /**
     * 订阅
     * @param activity
     * @param productId 点击订阅的商品id
     */
    fun subscribe(activity: Activity, productId: String) {
        // 800毫秒内的重复点击不处理
        if (System.currentTimeMillis() - AdSdkManager.lastPurchaseTime < 800L) {
            DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
            return
        }
        // Shares lastPurchaseTime with purchase, so the 800 ms window covers both calls.
        AdSdkManager.lastPurchaseTime = System.currentTimeMillis()
        val message = StringBuilderHelper.format("", "", StringBuilder(), productId)
        DebugLog.logDebug(DebugLog.TAG, message)
        AdSdkManager.showLoading()
        if (PurchaseTracker.enabled) {
            // Same flow as purchase, but the billing manager's subscribe is called.
            PurchaseTracker.currentProductId = productId
            val billingManager = PurchaseTracker.sender
            billingManager.subscribe(activity, productId)
            PurchaseTracker.trackStoredEvent()
        } else {
            AdSdkManager.hideLoading()
            AdSdkManager.callBack?.onPurchaseFail(
                productId, 100000,
                ErrorType.CLIENT_NOT_READY.toString(),
                BillingCode.getMessageByCode(100000)
            )
        }
    }

    /**
     * 显示banner广告
     */
    fun showBannerAd() {
        // Location defaults to 0 and the short-device check is off.
        AdSdkManager.showBanner(0, false)
    }

    /**
     * 显示banner广告
     * @param isCheckShortDevice 是否判断是不是短设备，true的话会判断是不是短设备
     */
    fun showBannerAd(isCheckShortDevice: Boolean) {
        // Location defaults to 0.
        AdSdkManager.showBanner(0, isCheckShortDevice)
    }

    /**
     * 显示banner广告
     * @param location  位置
     */
    fun showBannerAd(location: Int) {
        // The short-device check is off.
        AdSdkManager.showBanner(location, false)
    }

    /**
     * 显示banner广告
     * @param location  位置
     * @param isCheckShortDevice 是否判断是否是短设备
     */
    fun showBannerAd(location: Int, isCheckShortDevice: Boolean) {
        AdSdkManager.showBanner(location, isCheckShortDevice)
    }

    /**
     * 显示原生广告
     * @param location
     * @param leftRightPadding
     * @param topBottomPadding
     */
    fun showNative(location: Int, leftRightPadding: Int, topBottomPadding: Int) {
        AdSdkManager.showNative(location, leftRightPadding, topBottomPadding)
    }

    fun showInterAd() {
        AdSdkManager.showInterstitial()
    }

    /**
     * 确认购买
     * @param purchaseToken
     */
    fun ackPurchase(purchaseToken: String) {
        // The token is dropped from the pending cache at once on the calling thread; the
        // acknowledge call then runs on Dispatchers.IO in a new scope not tied to any lifecycle.
        PurchaseTracker.pendingCache.remove(purchaseToken)
        CoroutineScope(Dispatchers.IO).launch {
            PurchaseTracker.acknowledgePurchase(purchaseToken)
        }
    }

    fun vibrateCancel() {
        val tag = DebugLog.TAG
        DebugLog.logDebug(tag, StringDecoder.decode("", ""))
        // Cancel only happens after start; before start the call only logs.
        if (!AdSdkManager.started) {
            DebugLog.logDebug(tag, StringDecoder.decode("", ""))
        } else {
            VibratorHelper.vibrator?.cancel()
        }
    }

    fun vibrate(milliseconds: Long) {
        // Passes -1 as the amplitude to the two-argument form.
        AdSdkManager.vibrate(milliseconds, -1)
    }

    fun vibrate(milliseconds: Long, amplitude: Int) {
        AdSdkManager.vibrate(milliseconds, amplitude)
    }

    fun vibratePattern(pattern: LongArray, amplitudes: IntArray, repeat: Int) {
        // The pattern and amplitude arrays are serialized with Gson only for the log line, which
        // is written whether or not the SDK has started.
        val message = StringBuilder()
            .append(StringDecoder.decode("", ""))
            .append(GsonUtils.getGson().toJson(pattern))
            .append(StringDecoder.decode("", ""))
            .append(GsonUtils.getGson().toJson(amplitudes))
            .append(StringDecoder.decode("", "")).append(repeat).toString()
        val tag = DebugLog.TAG
        DebugLog.logDebug(tag, message)
        if (!AdSdkManager.started) {
            DebugLog.logDebug(tag, StringDecoder.decode("", ""))
        } else {
            // The stored Application, not an activity, is used as the context.
            VibratorHelper.vibratePattern(AdSdkManager.getApplication(), pattern, amplitudes, repeat)
        }
    }

    fun initFirebaseMessage(activity: Activity, messageIntent: Intent) {
        AdSdkManager.handleLaunchIntent(activity, messageIntent)
    }

    fun hideBannerAd() {
        AdSdkManager.hideBanner()
    }

    fun hideNative() {
        AdSdkManager.hideNative()
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // 检查请求的权限
        if (999 == requestCode) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
                ThinkingAnalyticsHelper.updateUserFlag(true)
            } else {
                DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
                ThinkingAnalyticsHelper.updateUserFlag(false)
            }
        }
    }

    fun onNewIntent(intent: Intent) {
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
        // Lets a push delivered to an already running activity go through the same handler
        // registerSDKCallBack uses.
        AdSdkManager.onPushClicked(intent)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    /**
     * 查询未确认的订单
     */
    fun requestUnAckOrderList() {
        // After start the unacknowledged orders are queried through
        // PurchaseTracker.queryUnAckOrders; before start queryLocalUnAckOrders runs instead, both
        // on Dispatchers.IO.
        if (AdSdkManager.started) {
            CoroutineScope(Dispatchers.IO).launch {
                PurchaseTracker.queryUnAckOrders()
            }
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                PurchaseTracker.queryLocalUnAckOrders()
            }
        }
    }

    /**
     * 判断商品是否购买
     * @param productId
     */
    fun isNonConsumablePurchased(productId: String): Boolean {
        // The flag key is built per product id; a missing key or unavailable prefs yields false.
        val key = StringBuilderHelper.format("", "", StringBuilder(), productId)
        val preferences = PrefsStore.getInstance().getPrefs()
        // 没找到则返回false
        return preferences?.getBoolean(key, false) ?: false
    }

    /**
     * A subscription counts as valid when any entry in the current subscription list has a
     * matching product; no other field is checked here, and an empty list gives false.
     */
    fun isSubscribeValid(productId: String): Boolean {
        val subscriptionList = PurchaseTracker.subscriptionList
        if (!subscriptionList.isEmpty()) {
            for (purchaseInfo in subscriptionList) {
                if (productId == purchaseInfo.product) {
                    return true
                }
            }
            return false
        }
        return false
    }

    fun requestReview(activity: Activity) {
        // Forwards the activity to AdSdkManager.registerActivity.
        AdSdkManager.registerActivity(activity)
    }

    fun showMaxMediationDebugger() {
        // Forwards to AdSdkManager.openMediationDebugger.
        AdSdkManager.openMediationDebugger()
    }
}
