/*
 * Wraps one ThinkingAnalytics SDK instance and sends analytics events, each built as a JSONObject
 * of properties. init starts the SDK from a ThinkingConfig, links its distinct id and the stored
 * ad id to Adjust, and starts Adjust whether or not the config is valid. getSdk initializes lazily
 * from AdSdkManager's loaded config, and every track method sends through it. Most methods check
 * trackingEnabled, the two general trackers check loggingEnabled instead, and updateUserFlag
 * checks neither and relies on a stored preference.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils

import cn.thinkingdata.analytics.TDAnalytics
import cn.thinkingdata.analytics.TDConfig
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK

import com.adjust.sdk.Adjust
import com.example.ad_lib.sdk.WCommercialSDK
import com.example.ad_lib.sdk.bean.Event
import com.example.ad_lib.sdk.bean.ThinkingConfig

import strings.StringDecoder as StringLookup
import app.billing.PurchaseTracker
import app.report.EventReporter
import app.ad.NetworkTimeSync
import ad.bidding.AdKeyBuilder
import ad.bidding.AdLogger
import ad.bidding.AdSdkManager
import ad.network.SdkHelper

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.TimeZone
import java.util.UUID

import org.json.JSONException
import org.json.JSONObject

/**
 * Helper class to manage ThinkingAnalytics SDK lifecycle and events.
 * Follows singleton pattern via 'object'.
 */
object ThinkingAnalyticsHelper {

    /**
     * Set only by init after TDAnalytics.init; getSdk treats null as the signal to initialize
     * lazily.
     */
    private var sdk: ThinkingAnalyticsSDK? = null

    // Separate switches for TA tracking and general event tracking
    var trackingEnabled: Boolean = false
    /**
     * Gates only trackEvent and trackEventWithValue; this object never sets it, so those calls do
     * nothing unless it is set from outside.
     */
    var loggingEnabled: Boolean = false
    var reportEnabled: Boolean = false

    /**
     * Initialize ThinkingAnalytics SDK with the provided [ThinkingConfig].
     */
    fun init(context: ContextWrapper, config: ThinkingConfig?) {
        // TextUtils.isEmpty does not treat whitespace-only values as empty, so those pass and are
        // trimmed below. Adjust is still initialized on this path, so it runs even with analytics
        // tracking off.
        if (config == null || TextUtils.isEmpty(config.app_id) || TextUtils.isEmpty(config.server_url)) {
            // No valid config, disable TA tracking
            trackingEnabled = false
            DebugLog.logDebug(DebugLog.TAG, StringLookup.decode("", ""))
            AdSdkManager.initAdjust()
            return
        }
        // Set before the SDK starts so that the trackingEnabled checks later in this method pass.
        trackingEnabled = true

        // Trimmed so that surrounding whitespace in the config never reaches TDConfig.
        val trimmedAppId = config.app_id.trim()
        val trimmedServerUrl = config.server_url.trim()

        val taConfig: TDConfig = TDConfig.getInstance(context, trimmedAppId, trimmedServerUrl)
        taConfig.setDefaultTimeZone(TimeZone.getTimeZone(StringLookup.decode("", "")))
        taConfig.setMode(TDConfig.ModeEnum.NORMAL)
        TDAnalytics.init(taConfig)
        // Looked up by config name in the SDK's instance map, so this is null if no instance is
        // registered under that name.
        sdk = TDAnalytics.sInstances[taConfig.name]
        DebugLog.logDebug(DebugLog.TAG, StringLookup.decode("", ""))


        if (trackingEnabled) {
            // SDK logging turns on in debug mode, or when SdkHelper.maxRetries equals 1.
            TDAnalytics.enableLog(AdSdkManager.debugMode || SdkHelper.maxRetries == 1)
        }

        // Added as an Adjust global callback parameter before initAdjust, so Adjust callbacks
        // carry it from the start.
        val distinctId = TDAnalytics.getDistinctId()
        // Propagate to Adjust SDK
        Adjust.addGlobalCallbackParameter(StringLookup.decode("", ""), distinctId)
        AdSdkManager.initAdjust()
        // Set user identity if logged in
        if (trackingEnabled) {
            // The stored ad id serves as the login account id; an empty value leaves the user
            // anonymous and adds no second Adjust parameter.
            val userId = DeviceIds.getStoredAdId()
            if (!TextUtils.isEmpty(userId)) {
                TDAnalytics.login(userId)
                Adjust.addGlobalCallbackParameter(StringLookup.decode("", ""), userId)
            }
        }
        // Set dynamic super properties (time zone and SDK version)
        TDAnalytics.setDynamicSuperProperties { buildSuperProperties(context) }

    }

    /**
     * Get the current SDK instance, initializing it from the SDK config if needed.
     */
    fun getSdk(): ThinkingAnalyticsSDK? {
        // Initialization runs only while no instance exists; once sdk is set, it is reused.
        if (sdk == null) {
            try {
                val config = AdSdkManager.loadConfig()
                val thConfig = config?.thConfig
                if (thConfig != null) {
                    // The current activity is preferred as context, with the application as the
                    // fallback; if neither exists, sdk stays null.
                    val activity = AdSdkManager.currentActivityRef.get() as Activity?
                    if (activity != null) {
                        init(activity, thConfig)
                    } else if (AdSdkManager.application != null) {
                        init(AdSdkManager.getApplication(), thConfig)
                    }
                }
            } catch (e: Exception) {
                // Failures are printed and swallowed, so callers just receive null.
                e.printStackTrace()
            }
        }
        // Even when an instance exists, callers get null while tracking is disabled.
        if (!trackingEnabled) return null
        return sdk
    }

    /**
     * Build dynamic super properties: current time zone and SDK version.
     */
    fun buildSuperProperties(context: Context): JSONObject {
        // Returned even when a put fails, in which case it may hold only some of the properties.
        val props = JSONObject()
        try {
            // Time zone display name
            props.put(StringLookup.decode("", ""), TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT))
            // SDK version name
            val versionName = WCommercialSDK.getSDKVersionName(context)
            props.put(StringLookup.decode("", ""), versionName)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return props
    }

    /**
     * Enable auto-collection for app events using the combined configured flags.
     */
    fun enableAutoTrack() {
        if (!trackingEnabled) return
        // -1 marks "no flags yet". For limits [1, 2, 8] the result goes 1, then 3, then 11. An
        // empty list passes -1 through unchanged.
        var flags = -1
        for (eventType in SdkHelper.limits) {
            flags = if (flags == -1) eventType else flags or eventType
        }
        DebugLog.logDebug(DebugLog.TAG, StringLookup.decode("", "") + flags)
        TDAnalytics.enableAutoTrack(flags)
    }

    /**
     * Track a boolean-based app event.
     */
    fun trackBoolEvent(isPro: Boolean, appName: String) {
        if (!trackingEnabled) return
        val props = JSONObject()
        try {
            props.put(StringLookup.decode("", ""), appName)
            props.put(StringLookup.decode("", ""), isPro)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        
        // The safe call drops the event when getSdk returns null.
        getSdk()?.track(StringLookup.decode("", ""), props)
        
    }

    /**
     * Track an ad request result.
     */
    fun trackAdEvent(
        adsCategory: String?,
        isRequest: Boolean,
        isSuccess: Boolean,
        adUnitId: String?,
        errorCode: Int,
        errorMessage: String?
    ) {
        // Logged before the tracking check, so the ad log entry is written even with analytics
        // off.
        AdLogger.log(adUnitId, AdKeyBuilder.build("", "", adsCategory, "", ""), "", "", errorMessage)

        if (!trackingEnabled) return
        val props = JSONObject()
        try {
            props.put(StringLookup.decode("", ""), adsCategory)
            props.put(StringLookup.decode("", ""), isRequest)
            props.put(StringLookup.decode("", ""), adUnitId)
            props.put(StringLookup.decode("", ""), isSuccess)
            // The error code and message are attached only to failed results.
            if (!isSuccess) {
                props.put(StringLookup.decode("", ""), errorCode)
                props.put(StringLookup.decode("", ""), errorMessage)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        getSdk()?.track(StringLookup.decode("", ""), props)
    }

    /**
     * Track an event with a boolean and an info string.
     */
    fun trackBoolStringEvent(isPro: Boolean, appName: String?, info: String) {
        // Same gate and send pattern as trackBoolEvent, with one more string property.
        if (!trackingEnabled) return

        val props = JSONObject()
        try {
            props.put(StringLookup.decode("", ""), appName)
            props.put(StringLookup.decode("", ""), isPro)
            props.put(StringLookup.decode("", ""), info)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        getSdk()?.track(StringLookup.decode("", ""), props)
    }

    /**
     * Track an event with a stage value; details are only added when the flow was not cancelled.
     */
    fun trackIntEvent(stage: Int, productId: String?, appName: String, cancelFlow: Boolean) {
        if (!trackingEnabled) return
        val props = JSONObject()
        try {
            props.put(StringLookup.decode("", ""), productId)
            props.put(StringLookup.decode("", ""), cancelFlow)
            // The product id and cancel flag are always sent; the stage and app name are added
            // only when the flow was not cancelled.
            if (!cancelFlow) {
                props.put(StringLookup.decode("", ""), stage)
                props.put(StringLookup.decode("", ""), appName)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        getSdk()?.track(StringLookup.decode("", ""), props)
    }

    /**
     * Track ad revenue and report it as an event.
     */
    fun trackAdRevenue(
        adsCategory: String?,
        adNetwork: String?,
        adUnitId: String?,
        precision: Int,
        value: Double,
        currency: String?,
        isPayEvent: Boolean,
        adType: Int,
        adReqId: String
    ) {
        // Logged before the tracking check, as in trackAdEvent.
        AdLogger.log(adNetwork, AdKeyBuilder.build("", "", adsCategory, "", ""), "", "", adUnitId)

        if (!trackingEnabled) return
        val props = JSONObject()
        try {
            props.put(StringLookup.decode("", ""), adsCategory)
            props.put(StringLookup.decode("", ""), adNetwork)
            props.put(StringLookup.decode("", ""), adUnitId)
            props.put(StringLookup.decode("", ""), precision)
            // Scaled by 1000; for example, 0.0025 is sent as 2.5. The Event below uses the
            // unscaled value.
            props.put(StringLookup.decode("", ""), value * 1000)
            props.put(StringLookup.decode("", ""), currency)
            props.put(StringLookup.decode("", ""), isPayEvent)
            props.put(StringLookup.decode("", ""), adType)
            props.put(StringLookup.decode("", ""), adReqId)
            // Stays 0.0 when neither map has adNetwork as a key, or when the entry is null.
            var taRealRevenue = 0.0
            val productCallbacks = PurchaseTracker.productCallbacks

            val adRequestValue = SdkHelper.requestCache
            // requestCache takes priority; productCallbacks is checked only when adNetwork is
            // absent from requestCache.
            if (adRequestValue.containsKey(adNetwork)) {
                val realRevenue = adRequestValue[adNetwork] as String?
                if (realRevenue != null) {
                    // Parsed from a string and rounded half-up to two decimals, so "0.125" becomes
                    // 0.13. A non-numeric string throws, and the outer catch then skips both the
                    // track call and the Event report.
                    taRealRevenue = BigDecimal(realRevenue)
                        .setScale(2, RoundingMode.HALF_UP)
                        .toDouble()
                }

            }
            else if (productCallbacks.containsKey(adNetwork)) {
                val realRevenue = productCallbacks[adNetwork] as String?
                if (realRevenue != null) {
                    taRealRevenue = BigDecimal(realRevenue)
                        .setScale(2, RoundingMode.HALF_UP)
                        .toDouble()
                }
            }
            // The revenue is sent as a Float, while the Event keeps it as a Double.
            props.put(
                StringLookup.decode("", ""),
                taRealRevenue.toFloat()
            )
            getSdk()?.track(StringLookup.decode("", ""), props)

            // Report the same revenue as an event

            val placementName = when(precision){
                // Only precision values 1 and 2 get their own product type; every other value
                // falls to the else branch.
                1 -> StringLookup.decode("", "")
                2 -> StringLookup.decode("", "")
                else -> StringLookup.decode("", "")
            }

            // A fresh random UUID per call gives each reported Event its own id.
            val uuid = UUID.randomUUID()
            // The ad fields are mapped onto order and product fields: category to orderId, request
            // id to orderPId, network to productId, and unit id to productName.
            val adp = Event(
                eventUuid = uuid.toString(),
                eventName = StringLookup.decode("", ""),
                eventTime = NetworkTimeSync.getServerTime(),
                orderId = adsCategory,
                orderPId = adReqId,
                productType = placementName,
                productId = adNetwork,
                productName = adUnitId,
                productUsd = taRealRevenue,
                revenueLocal = value,
                currency = currency,
            )
            // Reported even when getSdk returned null, because only trackingEnabled gates this
            // path.
            EventReporter.trackEvent(adp)
            
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Update user flag. Only sends when value changed.
     */
    fun updateUserFlag(isVip: Boolean) {
        // There is no tracking check here, so the preference is written even when getSdk returns
        // null and nothing is sent.
        val props = JSONObject()
        val store = PrefsStore.getInstance()
        val key = StringLookup.decode("", "")
        val preferences = store.getPrefs()
        // -1 means nothing is stored yet, and stored values are 1 or 0. For example, saved 0 with
        // isVip true differs, so 1 is written and the property is sent.
        val saved = preferences?.getInt(key, -1) ?: -1
        if (saved == -1 || saved != (if (isVip) 1 else 0)) {
            // Written before sending, so a dropped send is not retried by a later call with the
            // same value.
            PrefsStore.getInstance().put(StringLookup.decode("", ""), if (isVip) 1 else 0)
            props.put(StringLookup.decode("", ""), isVip)
            getSdk()?.user_set(props)
        }
    }

    /**
     * General event tracking without parameters.
     */
    fun trackEvent(eventName: String) {
        // This checks loggingEnabled, but getSdk still returns null while trackingEnabled is
        // false, so both must be on for anything to be sent.
        if (!loggingEnabled) return
        try {
            val props = JSONObject()
            // The caller's event name travels as a property value, while the name passed to track
            // comes from StringLookup.
            props.put(StringLookup.decode("", ""), eventName)
            getSdk()?.track(StringLookup.decode("", ""), props)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * General event tracking with an int value.
     */
    fun trackEventWithValue(value: Int, eventName: String?, appName: String) {
        if (!loggingEnabled) return
        try {
            val props = JSONObject()
            // As in trackEvent, the caller's event name is stored as a property alongside the
            // value and app name.
            props.put(StringLookup.decode("", ""), eventName)
            props.put(StringLookup.decode("", ""), value)
            props.put(StringLookup.decode("", ""), appName)
            getSdk()?.track(StringLookup.decode("", ""), props)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


}
