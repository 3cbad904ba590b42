/*
 * Runs SDK startup: init hands the work to ThreadUtil, doInit checks the app id, sets up shared
 * modules and asks SettingManager for remote settings, and the settings callback sets status and
 * reports the outcome. status is shared across threads. While it is PROGRESS, later init calls
 * park their callbacks in waitingCallbacks, and these all get the same result once settings
 * finish. After SUCCESS, new callers are told of success at once. A failure leaves status FAIL, so
 * a later init call runs the whole sequence again.
 */
package com.td.core

import android.app.Application
import android.content.Context
import com.td.common.glide.GlideContext
import com.td.common.tools.NetworkTypeUtil
import com.td.common.tools.ThreadUtil
import com.td.common.utils.LogUtil
import com.td.core.constants.AdLoadStatus
import com.td.core.constants.TDConst
import com.td.core.context.AppContext
import com.td.core.http.HttpClient
import com.td.core.setting.SettingManager
import com.td.core.track.TrackConfig
import com.td.core.track.TrackReporter
import com.td.crash.TDCrash
import com.td.crash.config.CoreConfigurationBuilder

/**
 * SDK 初始化入口。
 * 负责模块初始化、远端设置拉取、并发期间的回调缓冲以及成败通知。
 */
object TDSDK {

    /**
     * initLock serializes the move into PROGRESS. callbackLock guards waitingCallbacks and the
     * PROGRESS re-check made while queuing.
     */
    private val initLock = Any()
    private val callbackLock = Any()
    private val waitingCallbacks = mutableListOf<InitCallback>()

    /**
     * Volatile so that threads checking status see the latest transition. It goes from PENDING to
     * PROGRESS, then to SUCCESS or FAIL.
     */
    @Volatile
    private var status: AdLoadStatus = AdLoadStatus.PENDING

    private var config: TDConfig? = null

    @JvmStatic
    fun init(context: Context, config: TDConfig, callback: InitCallback) {
        // The outcome reaches the caller only through callback, from work handed to
        // ThreadUtil.execute.
        ThreadUtil.execute { doInit(config, context, callback) }
    }

    /**
     * 获取 SDK 配置。
     * @return TDConfig 或 null（未初始化前）。
     */
    fun getTDConfig(): TDConfig? {
        // May differ from the config passed to the latest init call, because of the storage rule
        // in doInit.
        return this.config
    }

    /**
     * 判断 SDK 是否已完成初始化。
     * @return true 表示已成功。
     */
    fun isInitialized(): Boolean {
        // Only SUCCESS counts, so PROGRESS and FAIL both return false.
        return status == AdLoadStatus.SUCCESS
    }

    private fun doInit(config: TDConfig, context: Context, callback: InitCallback) {
        // Dev mode takes precedence over config.debug.
        LogUtil.setLogLevel(if (TDConst.isDevMode()) LogUtil.LogLevel.DEV else if (config.debug) LogUtil.LogLevel.DEBUG else LogUtil.LogLevel.PROD)
        LogUtil.i("start init SDK, \n$config \nSDK version is 2103")
        LogUtil.d("开始初始化TDSDK")
        // Only the first config with an app id is kept for getTDConfig. Later calls still use
        // their own config for this run but don't replace the stored one.
        if (this.config == null || this.config?.appId == -1) {
            this.config = config
        }

        // Must run before initModules, which reads AppContext.context for Glide, network, HTTP and
        // crash setup.
        AppContext.init(context)

        TrackReporter.reportEvent("INITIALIZATION")
        // Fails without touching status, so queued callbacks and other callers are unaffected.
        if (config.appId == -1) {
            notifyInitFail(callback, TDError.APP_ID_IS_EMPTY)
            return
        }
        // Unlocked fast path: a caller arriving during PROGRESS is queued, and one arriving after
        // SUCCESS is answered at once.
        if (queueCallback(callback)) {
            return
        }
        synchronized(initLock) {
            // Checked again because another thread may have set PROGRESS after the fast path. For
            // example, two concurrent calls can both see PENDING; the second enters the lock after
            // the first and then queues instead of initializing modules twice.
            if (queueCallback(callback)) {
                return
            }
            // Set before initModules so that concurrent callers queue rather than initialize a
            // second time.
            status = AdLoadStatus.PROGRESS
            initModules(config)
            initSettings(config.appId, callback)
        }
    }

    /**
     * 根据当前状态决定是否排队回调。
     * @param callback 结果回调。
     * @return true 表示已排队或已直接回调。
     */
    private fun queueCallback(callback: InitCallback): Boolean {
        // PENDING and FAIL return false, which lets the caller run the initialization itself.
        return when (status) {
            AdLoadStatus.PROGRESS -> {
                val queued = synchronized(callbackLock) {
                    // Re-checked under callbackLock because clearWaitingCallbacks flushes under
                    // the same lock after status changes. A callback added after the flush would
                    // otherwise never be called. If status has already moved on, the recursion
                    // handles the new state: SUCCESS answers directly and FAIL returns false.
                    if (status == AdLoadStatus.PROGRESS) waitingCallbacks.add(callback) else false
                }
                queued || queueCallback(callback)
            }
            AdLoadStatus.SUCCESS -> {
                onInitSuccess(callback)
                true
            }
            else -> false
        }
    }

    /**
     * 初始成功后的处理，统一收口成功回调。
     * @param callback 结果回调。
     */
    private fun onInitSuccess(callback: InitCallback) {
        // Reported once per callback, including queued and late callers.
        TrackReporter.reportEvent("INITIALIZATION_SUCCESS")
        LogUtil.i("sdk init success")
        callback.onSDKInitSuccess()
    }


    /**
     * 初始化一方 SDK 模块（Glide/网络/HTTP/Crash）。
     * @param tdConfig TDConfig 配置。
     */
    private fun initModules(tdConfig: TDConfig) {
        GlideContext.init(AppContext.context)
        NetworkTypeUtil.registerNetworkCallback(AppContext.context)
        HttpClient.setHttpCallback(object : HttpClient.HttpCallback {
            override fun getApplicationContext(): Context {
                return AppContext.context
            }

            override fun isDebug(): Boolean {
                return TDConst.isDevMode()
            }
        })
        // Any Throwable, including missing crash classes, is caught so that startup still reaches
        // initSettings.
        try {
            TDCrash.init(
                AppContext.context.applicationContext as Application,
                CoreConfigurationBuilder()
                    .addReportSender { TrackConfig.TrackEventType::class.java }
                    .enable()
                    .build()
            )
            // Tags crash reports with the app id and the privacy flags from this run's config.
            TDCrash.setCustomData("app_id", tdConfig.appId.toString())
            TDCrash.setCustomData("ccpa", tdConfig.CCPA.toString())
            TDCrash.setCustomData("gdpr", tdConfig.GDPR.toString())
            TDCrash.setCustomData("coppa", tdConfig.COPPA.toString())
        } catch (e: Throwable) {
            LogUtil.d("crash module init fail, class or module missed")
        }
    }

    /**
     * 初始化设置并在完成时回调初始结果。
     * @param appId App ID。
     * @param callback 结果回调。
     */
    private fun initSettings(appId: Int, callback: InitCallback) {
        SettingManager.init(appId, object : SettingManager.SettingCallback {
            override fun onSettingInitFail() {
                // Set before flushing, so new init calls no longer queue into a list that is being
                // emptied.
                status = AdLoadStatus.FAIL
                LogUtil.d("SDK初始化失败，请求接口失败")
                notifyInitFail(callback, TDError.NETWORK_ERROR)
                clearWaitingCallbacks(TDError.NETWORK_ERROR)
            }

            override fun onSettingInitSuccess() {
                status = AdLoadStatus.SUCCESS
                LogUtil.d("SDK初始化成功")
                // The strategy may be null, in which case the log line and sendReports get null
                // values.
                val strategy = SettingManager.getStrategy()
                LogUtil.d("SDK策略为 \nbidUrl: ${strategy?.bidUrl}\ntrackUrl: ${strategy?.trackUrl}\ncrashUrl: ${strategy?.crashUrl}\nfeedbackUrl: ${strategy?.feedbackUrl}\nrewardCallbackUrl: ${strategy?.callbackUrl}")
                try {
                    // Pending crash reports go to crashUrl, which is known only once the settings
                    // have succeeded.
                    TDCrash.sendReports(strategy?.crashUrl)
                } catch (e: Throwable) {
                    LogUtil.d("crash module send reports fail, class or module missed")
                }
                // The initiating caller is notified first, then the queued callers.
                onInitSuccess(callback)
                clearWaitingCallbacks(null)
            }
        })
    }

    /**
     * 统一处理初始失败的回调与埋点。
     * @param callback 结果回调。
     * @param error 失败原因。
     */
    private fun notifyInitFail(callback: InitCallback, error: TDError) {
        TrackReporter.reportEvent("INITIALIZATION_FAIL")
        LogUtil.i("sdk init fail, error is $error")
        callback.onSDKInitFail(error)
    }

    /**
     * 清理等待的回调队列，并根据成败分发结果。
     * @param error 失败原因，null 表示成功。
     */
    private fun clearWaitingCallbacks(error: TDError?) {
        // Callbacks are notified in the order they were queued and removed as the loop goes, so
        // each queued callback is called once.
        synchronized(callbackLock) {
            val iterator = waitingCallbacks.iterator()
            while (iterator.hasNext()) {
                val callback = iterator.next()
                if (error != null) {
                    notifyInitFail(callback, error)
                } else {
                    onInitSuccess(callback)
                }
                iterator.remove()
            }
        }
    }

    /**
     * The initiating caller and any callers queued behind it receive the same outcome.
     */
    interface InitCallback {
        fun onSDKInitSuccess()

        fun onSDKInitFail(error: TDError)
    }
}
