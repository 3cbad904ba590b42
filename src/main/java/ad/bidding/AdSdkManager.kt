package ad.bidding

import ad.loading.LoadingDialog
import ad.network.SdkHelper
import adloader.AdLoader2
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ads.AdSdkInitializer
import app.billing.BillingManager
import app.billing.BillingResponseHandler
import app.billing.CryptoHelper
import app.billing.PurchaseTracker
import app.report.EventReporter
import app.review.ReviewPrompt
import app.util.fetchAdId
import app.util.AppInfoUtils
import app.util.DebugLog
import app.util.DeviceIds
import app.util.GsonUtils
import app.util.KeyValueStore
import app.util.PrefsStore
import app.util.ThinkingAnalyticsHelper
import app.util.ThreadUtils
import app.util.VibratorHelper
import cn.thinkingdata.analytics.TDAnalytics
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.applovin.sdk.AppLovinSdk
import com.example.ad_lib.R
import com.example.ad_lib.sdk.FoolTools
import com.example.ad_lib.sdk.WCommercialSDKCallBack
import com.example.ad_lib.sdk.bean.AdConfigBean
import com.example.ad_lib.sdk.bean.BusinessBean
import com.example.ad_lib.sdk.bean.Event
import com.example.ad_lib.sdk.bean.SDKConfig
import com.example.ad_lib.sdk.enums.AdBanType
import com.example.ad_lib.sdk.enums.AdErrorCode
import com.example.ad_lib.test.TestPanelActivity
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.safedk.android.utils.Logger
import com.tencent.mmkv.MMKV
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.ref.SoftReference
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ad.NetworkMonitor
import app.ad.NetworkTimeSync
import app.ad.initRetryCoroutine
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject
import startup.StartupManager
import strings.StringDecoder

/**
 * 广告SDK管理器，负责初始化各 SDK 并展示广告。
 */
object AdSdkManager {

    // --- 核心状态 ---

    @JvmField
    var application: Application? = null
    var started: Boolean = false
    var initialized: Boolean = false
    @JvmField
    var callBack: WCommercialSDKCallBack? = null
    var debugMode: Boolean = false
    var config: SDKConfig? = null

    var keywords: ArrayList<String>? = null

    // --- Adjust 归因 ---

    var adjustReady: Boolean = false
    @JvmField
    var attribution: AdjustAttribution? = null

    /** 归因已返回但回调尚未设置时为 true */
    @JvmField
    var pendingAdjustCallback: Boolean = false

    /** Adjust SDK 是否已初始化 */
    var adjustInitialized: Boolean = false

    var timer: AdjustCountDownTimer? = null

    // --- Facebook ---

    var facebookLogger: AppEventsLogger? = null

    // --- 防抖（800ms） ---

    var lastInterstitialTime: Long = 0
    var lastRewardTime: Long = 0
    var lastBannerTime: Long = 0
    var lastNativeTime: Long = 0
    var lastPurchaseTime: Long = 0

    /** 启动时传入的 Intent */
    var pendingIntent: Intent? = null

    var unusedTime: Long = 0

    // --- 加载对话框 ---

    /** 加载对话框实例，用于跟踪/复用 */
    var loadingDialog: LoadingDialog? = null

    var activityRef = SoftReference<Activity>(null)

    /** 当前 Activity 的软引用 */
    @JvmField
    var currentActivityRef = SoftReference<Activity>(null)

    /** SDK 启动时间（Unix 秒） */
    var startTime: Long = 0

    init {
        startTime = NetworkTimeSync.getServerTime() / 1000L
    }

    /**
     * 销毁横幅广告。
     */
    fun clearCache() {
        AdManager.destroyBanner()
    }

    /**
     * 使用 Application 上下文初始化 SDK。
     */
    fun init(application: Application) {
        this.application = application
        if (started) return

        // 初始化 KV 存储
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
        MMKV.initialize(application)
        KeyValueStore.mmkv = MMKV.mmkvWithID(StringDecoder.decode("", ""), MMKV.MULTI_PROCESS_MODE, StringDecoder.decode("", ""))

        // 加载配置
        loadConfig()
        if (config == null) {
            DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
            return
        }

        // 记录 MAX 版本
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", "") + getApplication().getString(R.string.wonder_os_google_max_version))

        // 注册网络监控器
        NetworkMonitor.register()

        // 初始化数数 SDK
        config?.let {
            ThinkingAnalyticsHelper.init(getApplication(), it.thConfig)
            ThinkingAnalyticsHelper.enableAutoTrack()
        }

        FirebaseApp.initializeApp(application)
        val adId = DeviceIds.getStoredAdId()
        if (!adId.isNullOrBlank()) {
            DebugLog.logDebug(DebugLog.TAG, StringBuilderHelper.append("", "", StringBuilder(), adId).append(StringDecoder.decode("", "")).toString())
            Adjust.addGlobalPartnerParameter(StringDecoder.decode("", ""), CryptoHelper.hashHex(adId))

            if (ThinkingAnalyticsHelper.trackingEnabled) {
                val adIdValue = DeviceIds.getStoredAdId()
                if (!adIdValue.isNullOrEmpty()) {
                    TDAnalytics.login(adIdValue)
                    Adjust.addGlobalCallbackParameter(StringDecoder.decode("", ""), adIdValue)
                }
            }
            CoroutineScope(Dispatchers.Main).launch { initRetryCoroutine() }
        } else {
            // 在后台获取广告 ID
            val context = getApplication()
            CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                fetchAdId(context, Ref.ObjectRef())
            }
        }

        // 初始化 Facebook
        initFacebook()

        ThreadUtils.executor.execute(Runnable { requestRemoteConfig() })

        started = true

        // 每次安装只上报一次初始化事件
        val firstInstallKey = StringDecoder.decode("", "")
        val mmkv = KeyValueStore.mmkv
        if (mmkv?.decodeBool(firstInstallKey, true) ?: true) {
            KeyValueStore.mmkv?.encode(StringDecoder.decode("", ""), false)
            val eventId = UUID.randomUUID().toString()
            val event = Event(0L, eventId, StringDecoder.decode("", ""), NetworkTimeSync.getServerTime())
            EventReporter.trackEvent(event)
        }
    }

    /**
     * 处理读取到的 Adjust 归因，并通知回调（回调未设置时先标记为待通知）。
     */
    fun onAdjustAttribution(attribution: AdjustAttribution?) {
        if (attribution == null) return

        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", "") + attribution.toString())

        this.attribution = attribution
        cancelTimer()
        requestAdid()

        callBack?.let {
            pendingAdjustCallback = false
            it.onAdjustCallBack(true)
        } ?: run {
            pendingAdjustCallback = true
        }
    }

    /**
     * 获取 Adjust 广告系列。
     */
    fun getCampaign(): String {
        val key = StringDecoder.decode("", "")
        val prefs = PrefsStore.getInstance().getPrefs()
        val campaign = if (prefs != null) prefs.getString(key, "")!! else ""
        if (campaign.isNotBlank()) return campaign
        return attribution?.campaign ?: ""
    }

    /**
     * 获取 Adjust 创意。
     */
    fun getCreative(): String {
        val key = StringDecoder.decode("", "")
        val prefs = PrefsStore.getInstance().getPrefs()
        val creative = if (prefs != null) prefs.getString(key, "")!! else ""
        if (creative.isBlank()) {
            return attribution?.creative ?: ""
        }
        return creative
    }

    /**
     * 获取 Adjust 网络。
     */
    fun getNetwork(): String {
        val key = StringDecoder.decode("", "")
        val prefs = PrefsStore.getInstance().getPrefs()
        val network = if (prefs != null) prefs.getString(key, "")!! else ""
        if (network.isBlank()) {
            return attribution?.network ?: StringDecoder.decode("", "")
        }
        return network
    }

    /**
     * 获取 Adjust 广告组。
     */
    fun getAdgroup(): String {
        val key = StringDecoder.decode("", "")
        val prefs = PrefsStore.getInstance().getPrefs()
        val adgroup = if (prefs != null) prefs.getString(key, "")!! else ""
        if (adgroup.isBlank()) {
            return attribution?.adgroup ?: ""
        }
        return adgroup
    }

    /**
     * 获取 Application 实例（未初始化时抛出异常）。
     */
    fun getApplication(): Application {
        return application ?: throw UninitializedPropertyAccessException(
            "lateinit property " + StringDecoder.decode("", "") + " has not been initialized"
        )
    }

    /**
     * 从 assets 加载配置 JSON。
     */
    fun loadConfig(): SDKConfig? {
        if (config == null) {
            val jsonBuilder = StringBuilder()
            try {
                getApplication().getResources().getAssets().open(StringDecoder.decode("", "")).use { inputStream ->
                    InputStreamReader(inputStream).use { reader ->
                        BufferedReader(reader).use { bufferedReader ->
                            var line: String?
                            while (bufferedReader.readLine().also { line = it } != null) {
                                jsonBuilder.append(line)
                            }
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            val json = jsonBuilder.toString()

            val parsed: SDKConfig? = try {
                // 懒加载共享的 Gson 实例
                val gson: Gson = synchronized(GsonUtils::class.java) {
                    if (GsonUtils.gson == null) {
                        GsonUtils.gson = GsonBuilder().create()
                    }
                    GsonUtils.gson!!
                }
                gson.fromJson(json, SDKConfig::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }
            config = parsed

            if (parsed == null || parsed.config_version != 2000) {
                throw IllegalArgumentException(StringDecoder.decode("", ""))
            }

            // 构建关键词列表
            keywords = ArrayList<String>().apply {
                add(StringDecoder.decode("", ""))
                add(StringDecoder.decode("", ""))
                add(StringDecoder.decode("", ""))
                add(StringDecoder.decode("", ""))
                add(StringDecoder.decode("", ""))
                add(StringDecoder.decode("", ""))
                add(StringDecoder.decode("", ""))
                add(StringDecoder.decode("", ""))
            }

            // 合并配置中的关键词
            config?.fool?.let { foolWords ->
                for (word in foolWords) {
                    if (!word.isNullOrEmpty()) {
                        val list = keywords
                        if (list != null && !list.contains(word.trim())) {
                            keywords?.add(word.trim())
                        }
                    }
                }
            }

            // 至少要有一个关键词通过 FoolTools.isFool，否则中断
            keywords?.let { list ->
                val iterator = list.iterator()
                do {
                    if (!iterator.hasNext()) {
                        throw IllegalArgumentException(StringDecoder.decode("", ""))
                    }
                    val keyword = iterator.next()
                } while (!FoolTools.isFool(getApplication(), keyword.trim()))
                DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
            }
        }

        return config
    }

    fun resumeAds() {
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
        if (initialized) ThreadUtils.runOnMainThread { clearCache() }
    }

    /**
     * 在主线程上关闭加载对话框。
     */
    fun hideLoading() {
        ThreadUtils.runOnMainThread { dismissLoadingDialog() }
    }

    /**
     * 关闭并释放加载对话框。
     */
    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun pauseAds() {
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
        if (initialized) ThreadUtils.runOnMainThread { resetAds() }
    }

    /**
     * 在后台线程上由 SdkHelper 请求配置。
     */
    fun requestRemoteConfig() {
        SdkHelper.sendAppInfo()
    }

    /**
     * 重置 AdManager 中的广告。
     */
    fun resetAds() {
        AdManager.resetAds()
    }

    /**
     * 使用配置化的广告单元初始化并启动所有广告提供商，随后初始化 Google Play 结算。
     */
    fun initAds() {
        if (initialized) return

        // 加载配置（如果尚未加载）
        if (config == null) loadConfig()
        if (config == null) {
            DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
            return
        }

        // 使用当前 Activity 初始化广告 SDK 提供商
        val activity = currentActivityRef.get()
        if (activity != null) {
            DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))

            val cfg = config!!

            // 注册开屏位置
            cfg.splashAdPos?.forEach { pos ->
                AdManager.registerConfig(AdConfigBean(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), pos))
            }
            // 注册激励位置
            cfg.rewardAdPos?.forEach { pos ->
                AdManager.registerConfig(AdConfigBean(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), pos))
            }
            // 注册插屏位置
            cfg.interAdPos?.forEach { pos ->
                AdManager.registerConfig(AdConfigBean(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), pos))
            }
            // 注册横幅位置
            cfg.bannerAdPos?.forEach { pos ->
                AdManager.registerConfig(AdConfigBean(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), pos))
            }
            // 注册原生位置
            cfg.nativeAdPos?.forEach { pos ->
                AdManager.registerConfig(AdConfigBean(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), pos))
            }

            val keys = arrayListOf(
                BusinessBean(StringDecoder.decode("", ""), cfg.maxAppKey),
                BusinessBean(StringDecoder.decode("", ""), "")
            )

            // 遍历 keys 并初始化广告提供商
            for (key in keys) {
                val name = key.name

                val sdk: AdLoader2? = when {
                    name == StringDecoder.decode("", "") -> StartupManager
                    name == StringDecoder.decode("", "") -> AdSdkInitializer
                    else -> null
                }

                if (sdk != null) {
                    AdManager.cachedAds[key.name] = sdk
                }
                sdk?.startLoad(activity, key.appKey)
            }

            initialized = true

            if (pendingIntent != null) {
                // Android 13+ 先检查权限，未授予时发起请求
                if (Build.VERSION.SDK_INT >= 33) {
                    if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode("", "")) == PackageManager.PERMISSION_GRANTED) {
                        ThinkingAnalyticsHelper.updateUserFlag(true)
                    } else {
                        ActivityCompat.requestPermissions(activity, arrayOf(StringDecoder.decode("", "")), 999)
                    }
                } else {
                    ThinkingAnalyticsHelper.updateUserFlag(true)
                }
            }
        }

        // Google Play 结算
        val application = getApplication()
        val gpConfig = config?.gpConfig

        if (gpConfig == null) {
            DebugLog.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            return
        }

        if (!PurchaseTracker.enabled) {
            val appId = loadConfig()?.requestConfig?.app_id
            if (appId.isNullOrEmpty()) {
                DebugLog.logError(DebugLog.TAG, StringDecoder.decode("", ""))
                throw IllegalArgumentException(StringDecoder.decode("", ""))
            }

            val consumable = ArrayList<String>()
            gpConfig.consumableIds?.forEach { idInfo ->
                PurchaseTracker.productCallbacks.put(idInfo.productId, idInfo.dollar_price.trim())
                consumable.add(idInfo.productId.trim())
            }
            val nonConsumable = ArrayList<String>()
            gpConfig.nonConsumableIds?.forEach { idInfo ->
                PurchaseTracker.productCallbacks.put(idInfo.productId, idInfo.dollar_price.trim())
                nonConsumable.add(idInfo.productId.trim())
            }

            if (consumable.isEmpty() && nonConsumable.isEmpty()) {
                PurchaseTracker.orderMap.put(StringDecoder.decode("", ""), true)
            }
            val subscription = ArrayList<String>()
            gpConfig.subscribeIds?.forEach { idInfo ->
                PurchaseTracker.productCallbacks.put(idInfo.productId, idInfo.dollar_price.trim())
                subscription.add(idInfo.productId.trim())
            }
            if (subscription.isEmpty()) {
                PurchaseTracker.orderMap.put(StringDecoder.decode("", ""), true)
            }

            if (nonConsumable.isEmpty() && subscription.isEmpty() && consumable.isEmpty()) {
                DebugLog.logError(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                PurchaseTracker.billingAvailable = false
            } else {
                PurchaseTracker.billingAvailable = true

                val billingManager = BillingManager(application)
                billingManager.consumableIds = consumable
                billingManager.nonConsumableIds = nonConsumable
                billingManager.subscriptionIds = subscription
                billingManager.debugEnabled = true
                val sender = billingManager.startConnection()
                PurchaseTracker.sender = sender
                sender.callbacks = BillingResponseHandler()

                PurchaseTracker.enabled = true
            }
        }
    }

    /**
     * 使用 Application 上下文初始化 Adjust SDK。
     */
    fun initAdjust() {
        val cfg = config ?: return

        val adjustConfig = AdjustConfig(
            getApplication(),
            cfg.ajConfig.token.trim(),
            StringDecoder.decode("", ""),
        )
        adjustConfig.setLogLevel(if (debugMode) LogLevel.VERBOSE else LogLevel.SUPPRESS)
        adjustConfig.setOnAttributionChangedListener { attribution -> onAdjustAttributionChanged(attribution) }

        // 设置全局回调参数
        Adjust.addGlobalCallbackParameter(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        Adjust.addGlobalCallbackParameter(StringDecoder.decode("", ""), getApplication().getString(R.string.wonder_os_google_max_version))

        Adjust.initSdk(adjustConfig)
        adjustInitialized = true

        // 获取归因
        Adjust.getAttribution { attr -> onAdjustAttribution(attr) }

        initAttribution()
    }

    /**
     * FacebookSdk.sdkInitialize 的初始化回调。
     */
    fun sendInitEvent() {
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
    }

    /**
     * 使用 Application 上下文初始化 Facebook SDK。
     */
    fun initFacebook() {
        try {
            val appId = AppInfoUtils.getMetaDataString(
                getApplication(),
                StringDecoder.decode("", ""),
            )
            if (appId.isNullOrEmpty()) return
            if (StringDecoder.decode("", "") == appId) return

            // 初始化 Facebook
            FacebookSdk.sdkInitialize(getApplication()) { sendInitEvent() }
            AppEventsLogger.activateApp(getApplication())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取 FCM（Firebase 云消息传递）令牌。
     */
    fun initFcm() {
        FirebaseMessaging.getInstance().getToken()
            .addOnCompleteListener { task -> onFcmTokenComplete(false, task) }
    }

    /**
     * 在主线程上显示加载对话框。
     */
    fun showLoading() {
        ThreadUtils.runOnMainThread { showLoadingDialog() }
    }

    /**
     * 显示插屏广告。
     * 有 800ms 防抖，以防止意外双击。
     */
    fun showInterstitial() {
        if (System.currentTimeMillis() - lastInterstitialTime < 800) {
            DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
            return
        }
        lastInterstitialTime = System.currentTimeMillis()
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
        ThinkingAnalyticsHelper.trackEvent(StringDecoder.decode("", ""))

        if (initialized) {
            ThreadUtils.runOnMainThread { tryShowInterstitial() }
        } else {
            val error = AdErrorCode.fromCode(10000016)
            ThinkingAnalyticsHelper.trackEventWithValue(
                error.code,
                StringDecoder.decode("", ""),
                error.message,
            )
            callBack?.onInterstitialShowFail(error.message)
        }
    }

    /**
     * 按禁用状态和频控参数判断后请求插屏广告。
     */
    fun tryShowInterstitial() {
        if (isAdBanned(AdBanType.INSERT)) {
            val error = AdErrorCode.fromCode(10000012)
            DebugLog.logError(DebugLog.TAG, StringDecoder.decode("", "") + error.message)
            callBack?.onInterstitialShowFail(error.message)
            ThinkingAnalyticsHelper.trackEventWithValue(
                error.code,
                StringDecoder.decode("", ""),
                error.message,
            )
            return
        }

        val countKey = StringDecoder.decode("", "")
        val prefs = PrefsStore.getInstance().getPrefs()
        val count = (prefs?.getInt(countKey, 0) ?: 0) + 1
        PrefsStore.getInstance().put(StringDecoder.decode("", ""), count)

        val flags = SdkHelper.pollFlags
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", "") + Gson().toJson(flags))
        if (flags.size >= 4) {
            val enabledFlag = flags[0]
            val firstShowAfter = flags[1]
            val showInterval = flags[2]
            val maxShowCount = flags[3]

            if (enabledFlag == 0) {
                DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
                val error = AdErrorCode.fromCode(10000004)
                callBack?.onInterstitialShowFail(error.message)
                ThinkingAnalyticsHelper.trackEventWithValue(
                    error.code,
                    StringDecoder.decode("", ""),
                    error.message,
                )
            } else {
                // 检查插屏最大展示次数
                if (maxShowCount != 0) {
                    val showPrefs = PrefsStore.getInstance().getPrefs()
                    val showCount = showPrefs?.getInt(PrefsStore.prefKey1, 0) ?: 0
                    if (showCount >= maxShowCount) {
                        DebugLog.logError(DebugLog.TAG, StringBuilderHelper.append("", "", StringBuilder(), showCount).append(StringDecoder.decode("", "")).append(maxShowCount).toString())
                        val error = AdErrorCode.fromCode(10000009)
                        callBack?.onInterstitialShowFail(error.message)
                        ThinkingAnalyticsHelper.trackEventWithValue(
                            error.code,
                            StringDecoder.decode("", ""),
                            error.message,
                        )
                        return
                    }
                }

                // 检查首次展示前需要的次数
                if (firstShowAfter != 0 && count < firstShowAfter) {
                    DebugLog.logDebug(DebugLog.TAG, StringBuilderHelper.append("", "", StringBuilder(), count).append(StringDecoder.decode("", "")).append(firstShowAfter).toString())
                    val error = AdErrorCode.fromCode(10000011)
                    callBack?.onInterstitialShowFail(error.message)
                    ThinkingAnalyticsHelper.trackEventWithValue(
                        error.code,
                        StringDecoder.decode("", ""),
                        error.message,
                    )
                } else {
                    // 检查间隔
                    if (showInterval != 0) {
                        val diff = (count - firstShowAfter) % showInterval
                        if (diff != 0) {
                            DebugLog.logError(DebugLog.TAG, StringBuilderHelper.append("", "", StringBuilder(), diff).append(StringDecoder.decode("", "")).append(showInterval).toString())
                            val error = AdErrorCode.fromCode(10000014)
                            callBack?.onInterstitialShowFail(error.message)
                            ThinkingAnalyticsHelper.trackEventWithValue(
                                error.code,
                                StringDecoder.decode("", ""),
                                error.message,
                            )
                            return
                        }
                    }
                    // 请求广告
                    AdCache.requestAd(StringDecoder.decode("", ""), 3, InterstitialInitHandler(), true)
                }
            }
        } else {
            DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
            val error = AdErrorCode.fromCode(10000010)
            callBack?.onInterstitialShowFail(error.message)
            ThinkingAnalyticsHelper.trackEventWithValue(
                error.code,
                StringDecoder.decode("", ""),
                error.message,
            )
        }
    }

    /**
     * 在主线程上显示 MAX 中介调试面板。
     */
    fun openMediationDebugger() {
        ThreadUtils.runOnMainThread { showMediationDebugger2() }
    }

    /**
     * 显示加载对话框（复用或重新创建）。
     */
    fun showLoadingDialog() {
        try {
            val activity = currentActivityRef.get() ?: return
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(activity, R.style.loading_dialog)
            }
            val dialog = loadingDialog
            if (dialog != null && !dialog.isShowing) {
                dialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示 MAX 中介调试面板。
     */
    fun showMediationDebugger2() {
        val sdk = AppLovinSdk.getInstance(getApplication())
        sdk.showMediationDebugger()
    }

    /**
     * 请求激励视频（防抖在 showRewardAd 中）。
     */
    fun showRewardVideo() {
        if (isAdBanned(AdBanType.REWARD)) {
            val error = AdErrorCode.fromCode(10000012)
            DebugLog.logError(DebugLog.TAG, StringDecoder.decode("", "") + error.message)
            callBack?.onRewardVideoFinish()
            ThinkingAnalyticsHelper.trackEventWithValue(
                error.code,
                StringDecoder.decode("", ""),
                error.message,
            )
            // 关闭加载对话框
            hideLoading()
            return
        }
        AdCache.requestAd(StringDecoder.decode("", ""), 3, RewardVideoInitHandler(), true)
    }

    /**
     * 在主线程上显示激励广告（有防抖保护）。
     */
    fun showRewardAd() {
        if (System.currentTimeMillis() - lastRewardTime < 800) {
            DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
            return
        }
        lastRewardTime = System.currentTimeMillis()
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
        ThinkingAnalyticsHelper.trackEvent(StringDecoder.decode("", ""))

        if (initialized) {
            // 显示加载对话框并请求广告
            showLoading()
            ThreadUtils.runOnMainThread { showRewardVideo() }
        } else {
            val error = AdErrorCode.fromCode(10000016)
            ThinkingAnalyticsHelper.trackEventWithValue(
                error.code,
                StringDecoder.decode("", ""),
                error.message,
            )
            callBack?.onRewardVideoShowFail(error.message)
        }
    }

    /**
     * 在主线程上打开测试面板。
     */
    fun openTestPanel() {
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
        ThreadUtils.runOnMainThread { openTestPanelActivity() }
    }

    fun openTestPanelActivity() {
        val activity = currentActivityRef.get()
        if (activity != null) {
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, Intent(activity, TestPanelActivity::class.java))
        }
    }

    // --- Adjust 归因 ---

    /**
     * 在主线程上启动归因计时器。
     */
    fun initAttribution() {
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
        ThreadUtils.runOnMainThread { startTimer() }
    }

    /**
     * 启动归因计时器（已有则先取消）。
     */
    fun startTimer() {
        if (timer != null) {
            cancelTimer()
        }
        timer = AdjustCountDownTimer().also { it.start() }
    }

    /**
     * 请求 Adjust 设备 ID (adid)。
     */
    fun requestAdid() {
        Adjust.getAdid { adid -> saveUserId(adid) }
    }

    /**
     * 使用 Activity 请求应用内评价。
     */
    fun bindActivity(activity: Activity) {
        ReviewPrompt.requestReview(activity)
    }

    /**
     * 在主线程上使用 Activity 请求应用内评价。
     */
    fun registerActivity(activity: Activity) {
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
        ThreadUtils.runOnMainThread { bindActivity(activity) }
    }

    /**
     * 用 Adjust 回调更新归因。
     */
    fun onAdjustAttributionChanged(attribution: AdjustAttribution?) {
        if (attribution == null) return

        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", "") + attribution.toString())

        this.attribution = attribution
        cancelTimer()
    }

    /**
     * 保存 adid 到 KV 并更新用户属性。
     */
    fun saveUserId(adid: String?) {
        val key = StringDecoder.decode("", "")
        if (adid != null) {
            KeyValueStore.mmkv?.encode(key, adid)
        }

        val network = getNetwork()
        val campaign = getCampaign()
        val creative = getCreative()
        val adgroup = getAdgroup()

        AdLogger.log(creative, AdKeyBuilder.build("", "", campaign, "", ""), "", "", adgroup)

        // 设置用户属性（数数 SDK 启用时）
        if (!ThinkingAnalyticsHelper.trackingEnabled) return

        val userProps = JSONObject()
        try {
            userProps.put(StringDecoder.decode("", ""), network)
            userProps.put(StringDecoder.decode("", ""), adgroup)
            userProps.put(StringDecoder.decode("", ""), campaign)
            userProps.put(StringDecoder.decode("", ""), creative)
            if (!adid.isNullOrEmpty()) {
                userProps.put(StringDecoder.decode("", ""), adid)
            }
            userProps.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val td = ThinkingAnalyticsHelper.getSdk()
        td?.let { it.user_setOnce(userProps) }
    }

    /**
     * 取消归因计时器。
     */
    fun cancelTimer() {
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
        timer?.cancel()
    }

    /**
     * 在主线程上显示横幅广告（有防抖）。
     */
    fun showBanner(type: Int, isTop: Boolean) {
        if (System.currentTimeMillis() - lastBannerTime < 800) {
            DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
            return
        }
        lastBannerTime = System.currentTimeMillis()
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
        ThinkingAnalyticsHelper.trackEvent(StringDecoder.decode("", ""))

        if (initialized) {
            ThreadUtils.runOnMainThread { showBannerNow(type, isTop) }
        } else {
            val error = AdErrorCode.fromCode(10000016)
            ThinkingAnalyticsHelper.trackEventWithValue(
                error.code,
                StringDecoder.decode("", ""),
                error.message,
            )
            callBack?.onBannerShowFail(error.message)
        }
    }

    /**
     * 调用广告管理器显示横幅。
     */
    fun showBannerNow(type: Int, isTop: Boolean) {
        AdManager.showBanner(type, isTop)
    }

    /**
     * 在主线程上显示原生广告（有防抖）。
     */
    fun showNative(loadType: Int, adType: Int, displayMode: Int) {
        if (System.currentTimeMillis() - lastNativeTime < 800) {
            DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
            return
        }
        lastNativeTime = System.currentTimeMillis()
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
        ThinkingAnalyticsHelper.trackEvent(StringDecoder.decode("", ""))

        if (initialized) {
            ThreadUtils.runOnMainThread { showNativeNow(loadType, adType, displayMode) }
        } else {
            val error = AdErrorCode.fromCode(10000016)
            ThinkingAnalyticsHelper.trackEventWithValue(
                error.code,
                StringDecoder.decode("", ""),
                error.message,
            )
            callBack?.onNativeShowFail(error.message)
        }
    }

    /**
     * 设置原生广告参数并请求广告。
     */
    fun showNativeNow(loadType: Int, adType: Int, displayMode: Int) {
        AdManager.loadCount = loadType
        AdManager.adShowCount = adType
        AdManager.sessionCount = displayMode
        AdManager.pending = true
        AdCache.requestAd(StringDecoder.decode("", ""), 3, NativeInitHandler(), true)
    }

    /**
     * 震动设备（SDK 未初始化时忽略）。
     */
    fun vibrate(milliseconds: Long, amplitude: Int) {
        DebugLog.logDebug(
            DebugLog.TAG,
            StringDecoder.decode("", "") + milliseconds + StringDecoder.decode("", "") + amplitude,
        )

        if (!started) {
            DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
            return
        }

        VibratorHelper.vibrate(getApplication(), milliseconds, amplitude)
    }

    /**
     * 保存启动 Intent，并在 1800ms 后初始化 FCM。
     */
    fun handleLaunchIntent(activity: Activity, pushIntent: Intent) {
        pendingIntent = pushIntent

        ThreadUtils.mainHandler.postDelayed({ initFcmIfAlive(activity) }, 1800)
    }

    /**
     * 仅当 Activity 未销毁时才初始化 FCM。
     */
    fun initFcmIfAlive(activity: Activity) {
        if (activity.isDestroyed) return
        initFcm()
    }

    /**
     * 处理 FCM 令牌获取结果，needCallback 为 true 时通知调用方。
     */
    fun onFcmTokenComplete(needCallback: Boolean, task: Task<String>) {
        if (task.isSuccessful) {
            val token: String? = task.result
            DebugLog.logDebug(DebugLog.TAG, StringBuilderHelper.format("", "", StringBuilder(), token))
            if (needCallback) {
                callBack?.onFCMTokenCallBack(true, token, null)
            }
        } else {
            val error = task.exception
            DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", "") + error)
            if (needCallback) {
                callBack?.onFCMTokenCallBack(false, null, error?.message)
            }
        }
    }

    /**
     * 处理推送通知点击：提取推送消息，记录事件，并调用 onPushMessageClick。
     */
    fun onPushClicked(intent: Intent) {
        val message: String? =
            intent.getStringExtra(StringDecoder.decode("", ""))
        if (message.isNullOrBlank()) return

        DebugLog.logDebug(DebugLog.TAG, StringBuilderHelper.format("", "", StringBuilder(), message))

        try {
            val props = JSONObject()
            props.put(StringDecoder.decode("", ""), message)
            ThinkingAnalyticsHelper.getSdk()?.track(StringDecoder.decode("", ""), props)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        callBack?.onPushMessageClick(message)
    }

    /**
     * 检查当前进程是否为主进程（进程名与包名一致）。
     */
    fun isMainProcess(context: ContextWrapper): Boolean {
        val pid = Process.myPid()
        val manager =
            context.getSystemService(StringDecoder.decode("", "")) as ActivityManager
        val processes: List<ActivityManager.RunningAppProcessInfo> =
            manager.runningAppProcesses ?: return false
        for (process in processes) {
            if (process.pid == pid && context.packageName == process.processName) {
                return true
            }
        }
        return false
    }

    /**
     * 启用或禁用广告展示。存储偏好，禁用横幅/原生时释放对应广告。
     */
    fun setAdBan(placement: AdBanType, disabled: Boolean) {
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", "") + placement.adTypeName + StringDecoder.decode("", "") + disabled)

        // 禁用"全部"时，同时设置各单项
        if (placement == AdBanType.ALL) {
            PrefsStore.getInstance().put(StringDecoder.decode("", "") + AdBanType.REWARD.adType, disabled)
            PrefsStore.getInstance().put(StringDecoder.decode("", "") + AdBanType.INSERT.adType, disabled)
            PrefsStore.getInstance().put(StringDecoder.decode("", "") + AdBanType.NATIVE.adType, disabled)
            PrefsStore.getInstance().put(StringDecoder.decode("", "") + AdBanType.SPLASH.adType, disabled)
            PrefsStore.getInstance().put(StringDecoder.decode("", "") + AdBanType.BANNER.adType, disabled)
        }

        // 相关广告类型被禁用时，释放对应广告
        if ((placement == AdBanType.ALL || placement == AdBanType.BANNER) && disabled) {
            ThreadUtils.runOnMainThread { releaseAdCache() }
        }
        if ((placement == AdBanType.ALL || placement == AdBanType.NATIVE) && disabled) {
            ThreadUtils.runOnMainThread { refreshAdCache() }
        }

        // 存储该广告类型的禁用偏好
        PrefsStore.getInstance().put(StringDecoder.decode("", "") + placement.adType, disabled)
    }

    /**
     * 在主线程上移除横幅广告。
     */
    fun hideBanner() {
        ThreadUtils.runOnMainThread { releaseAdCache() }
    }

    /**
     * 在主线程上移除原生广告。
     */
    fun hideNative() {
        ThreadUtils.runOnMainThread { refreshAdCache() }
    }

    /**
     * 重置 AdManager 中的广告。
     */
    fun refreshAdCache() {
        AdManager.resetAds()
    }

    /**
     * 销毁 AdManager 横幅。
     */
    fun releaseAdCache() {
        AdManager.destroyBanner()
    }

    /**
     * 检查广告类型是否被禁用。
     */
    fun isAdBanned(placement: AdBanType): Boolean {
        val key = StringDecoder.decode("", "") + placement.adType
        val prefs = PrefsStore.getInstance().getPrefs()
        return prefs?.getBoolean(key, false) ?: false
    }

    @JvmStatic
    fun safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity: Activity, intent: Intent?) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
        if (intent == null) {
            return
        }
        activity.startActivity(intent)
    }
}
