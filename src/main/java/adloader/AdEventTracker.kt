/*
 * Turns ad lifecycle events for one AdSlot into analytics events, attribution reports and saved
 * counters, and updates the slot's shared state along the way. The load methods write the slot's
 * tag, label, creation time and retry count. onAdLoadStarted always starts retryTask on the main
 * dispatcher, and onAdError starts it for one error code. trackAdRevenue is the heaviest path: it
 * notifies the slot's callback, bumps counters in PrefsStore, sends events through the
 * ThinkingAnalytics SDK and EventReporter, then forwards revenue to Adjust and, when it is
 * initialized, the Facebook SDK. setAdActive ends the cycle by notifying onAdClose, releasing the
 * slot and clearing the lifecycle tracking flag for some ad types.
 */
package adloader

import ad.bidding.AdConfigConstants
import ad.bidding.AdKeyBuilder
import ad.bidding.AdLogger
import ad.bidding.AdSdkManager
import ad.bidding.AppLifecycleTracker
import ad.bidding.StringBuilderHelper
import app.ad.NetworkTimeSync
import app.ads.constants.TextConstants
import app.report.EventReporter
import app.util.DebugLog
import app.util.PrefsStore
import app.util.ThinkingAnalyticsHelper
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.example.ad_lib.sdk.bean.Event
import com.example.ad_lib.sdk.enums.AdErrorCode
import com.facebook.FacebookSdk
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import strings.StringDecoder

/**
 * Holds no state of its own; every method reads adContext.config for the ad type and position, and
 * several methods write the slot's fields, so all trackers built on the same AdSlot see each
 * other's changes.
 */
class AdEventTracker(val adContext: AdSlot) {

    // 记录 AD 广告的收入
    fun trackAdRevenue(network: String, revenue: Double, source: String, type: String, posKey: String) {
        // The source and type arguments here are the caller's values, while later log calls use
        // the slot's configured position and type.
        AdLogger.log(source, AdKeyBuilder.build("", "", network, "", ""), "", "", type)

        val sb = StringBuilderHelper.append("", "", StringBuilder().append(adContext.getKey()), network)
        sb.append(StringDecoder.decode("", "")).append(revenue)
        DebugLog.logDebug(DebugLog.TAG, sb.toString())

        // The show callback fires before any bookkeeping, so the listener is notified even if a
        // later analytics step throws a non-JSON exception.
        adContext.callback?.onAdShow()
        adContext.nativeAd = null

        // onAdLoaded and setAdActive both reset this flag to false, so it stays true only between
        // a paid impression and the next load or close.
        adContext.adapter?.loaded = true

        // At most one of these two counters moves per call, chosen by the configured type. A
        // missing prefs object reads as 0, so the first write stores 1; a stored 4 becomes 5.
        if (StringDecoder.decode("", "") == adContext.config.type) {
            val pref = PrefsStore.getInstance()
            val count: Int = (pref.getPrefs()?.getInt(PrefsStore.prefKey1, 0) ?: 0) + 1
            PrefsStore.getInstance().put(PrefsStore.prefKey1, count)
            DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", "") + count)
        } else if (StringDecoder.decode("", "") == adContext.config.type) {
            val pref = PrefsStore.getInstance()
            val count: Int = (pref.getPrefs()?.getInt(PrefsStore.prefKey2, 0) ?: 0) + 1
            PrefsStore.getInstance().put(PrefsStore.prefKey2, count)
            DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", "") + count)
        }

        // The flag set here is cleared again in setAdActive, which checks its own set of types.
        if (StringDecoder.decode("", "") == adContext.config.type
            || StringDecoder.decode("", "") == adContext.config.type
            || StringDecoder.decode("", "") == adContext.config.type
        ) {
            AppLifecycleTracker.trackingEnabled = true
            AdSdkManager.hideLoading()
        }

        // Only the first matching branch runs, and an unmatched type skips this block entirely.
        // Each branch logs, tracks a ThinkingAnalytics event and reports an Event with a fresh
        // UUID and server time.
        when (adContext.config.type) {
            StringDecoder.decode("", "") -> {
                val adPosition = adContext.config.adPosition
                AdLogger.log(
                    adPosition,
                    AdKeyBuilder.build("", "", posKey, "", ""),
                    "",
                    "",
                    network
                )
                // The put calls and the Event report share one try, so a JSONException from a put
                // also skips EventReporter for this branch. For example, org.json rejects a NaN or
                // infinite double.
                try {
                    val params: JSONObject = JSONObject()
                    // Revenue is scaled by 1000 before tracking, so 0.002 is sent as 2.0, while
                    // the Event below keeps the unscaled 0.002.
                    params.put(StringDecoder.decode("", ""), revenue * 1000)
                    params.put(StringDecoder.decode("", ""), posKey)
                    params.put(StringDecoder.decode("", ""), adPosition)
                    params.put(StringDecoder.decode("", ""), network)
                    // getSdk() may return null, in which case the track call is skipped silently
                    // but the Event below is still reported.
                    ThinkingAnalyticsHelper.getSdk()?.track(StringDecoder.decode("", ""), params)

                    val eventUuid = UUID.randomUUID().toString()
                    val event1 = Event(
                        eventUuid = eventUuid,
                        eventName = StringDecoder.decode("", ""),
                        eventTime = NetworkTimeSync.getServerTime(),
                        adUnitId = adPosition,
                        adNetwork = network,
                        adRevenue = revenue,
                        adAuctionId = posKey
                    )
                    EventReporter.trackEvent(event1)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            StringDecoder.decode("", "") -> {
                val adPosition = adContext.config.adPosition
                AdLogger.log(
                    adPosition,
                    AdKeyBuilder.build("", "", posKey, "", ""),
                    "",
                    "",
                    network
                )
                try {
                    val params: JSONObject = JSONObject()
                    // This branch sends only the scaled revenue and posKey, without position or
                    // network.
                    params.put(StringDecoder.decode("", ""), revenue * 1000)
                    params.put(StringDecoder.decode("", ""), posKey)
                    ThinkingAnalyticsHelper.getSdk()?.track(StringDecoder.decode("", ""), params)

                    val eventUuid = UUID.randomUUID().toString()
                    val event1 = Event(
                        eventUuid = eventUuid,
                        eventName = StringDecoder.decode("", ""),
                        eventTime = NetworkTimeSync.getServerTime(),
                        adUnitId = adPosition,
                        adNetwork = network,
                        adRevenue = revenue,
                        adAuctionId = posKey
                    )
                    EventReporter.trackEvent(event1)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            StringDecoder.decode("", "") -> {
                val adPosition = adContext.config.adPosition
                AdLogger.log(
                    adPosition,
                    AdKeyBuilder.build("", "", posKey, "", ""),
                    "",
                    "",
                    network
                )
                try {
                    val params: JSONObject = JSONObject()
                    params.put(StringDecoder.decode("", ""), revenue * 1000)
                    params.put(StringDecoder.decode("", ""), posKey)
                    params.put(StringDecoder.decode("", ""), adPosition)
                    params.put(StringDecoder.decode("", ""), network)
                    ThinkingAnalyticsHelper.getSdk()?.track(StringDecoder.decode("", ""), params)

                    val eventUuid = UUID.randomUUID().toString()
                    val event1 = Event(
                        eventUuid = eventUuid,
                        eventName = StringDecoder.decode("", ""),
                        eventTime = NetworkTimeSync.getServerTime(),
                        adUnitId = adPosition,
                        adNetwork = network,
                        adRevenue = revenue,
                        adAuctionId = posKey
                    )
                    EventReporter.trackEvent(event1)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            StringDecoder.decode("", "") -> {
                val adPosition = adContext.config.adPosition
                AdLogger.log(
                    adPosition,
                    AdKeyBuilder.build("", "", posKey, "", ""),
                    "",
                    "",
                    network
                )
                try {
                    val params: JSONObject = JSONObject()
                    // Unlike the other branches, this one sends revenue unscaled, so 0.002 is
                    // tracked as 0.002.
                    params.put(StringDecoder.decode("", ""), revenue)
                    params.put(StringDecoder.decode("", ""), posKey)
                    params.put(StringDecoder.decode("", ""), adPosition)
                    params.put(StringDecoder.decode("", ""), network)
                    ThinkingAnalyticsHelper.getSdk()?.track(StringDecoder.decode("", ""), params)

                    val eventUuid = UUID.randomUUID().toString()
                    val event1 = Event(
                        eventUuid = eventUuid,
                        eventName = StringDecoder.decode("", ""),
                        eventTime = NetworkTimeSync.getServerTime(),
                        adUnitId = adPosition,
                        adNetwork = network,
                        adRevenue = revenue,
                        adAuctionId = posKey
                    )
                    EventReporter.trackEvent(event1)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            StringDecoder.decode("", "") -> {
                val adPosition = adContext.config.adPosition
                AdLogger.log(
                    adPosition,
                    AdKeyBuilder.build("", "", posKey, "", ""),
                    "",
                    "",
                    network
                )
                try {
                    val params: JSONObject = JSONObject()
                    params.put(StringDecoder.decode("", ""), revenue * 1000)
                    params.put(StringDecoder.decode("", ""), posKey)
                    params.put(StringDecoder.decode("", ""), adPosition)
                    params.put(StringDecoder.decode("", ""), network)
                    ThinkingAnalyticsHelper.getSdk()?.track(StringDecoder.decode("", ""), params)

                    val eventUuid = UUID.randomUUID().toString()
                    val event1 = Event(
                        eventUuid = eventUuid,
                        eventName = StringDecoder.decode("", ""),
                        eventTime = NetworkTimeSync.getServerTime(),
                        adUnitId = adPosition,
                        adNetwork = network,
                        adRevenue = revenue,
                        adAuctionId = posKey
                    )
                    EventReporter.trackEvent(event1)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }


        // From here on every ad type is handled, whatever branch ran above.
        val adType = adContext.config.type
        val adPosition = adContext.config.adPosition
        // Same scaling as the branches: revenue 0.003 gives a currency of 3.0.
        var currency = 1000 * revenue
        AdLogger.log(
            adPosition,
            AdKeyBuilder.build("", "", adType, "", ""),
            "",
            "",
            network
        )
        // This event is gated by loggingEnabled, while trackAdShow, onAdLoaded and onAdLoadStarted
        // check trackingEnabled.
        if (ThinkingAnalyticsHelper.loggingEnabled) {
            try {
                val props: JSONObject = JSONObject()
                props.put(StringDecoder.decode("", ""), adType)
                props.put(StringDecoder.decode("", ""), adPosition)
                props.put(StringDecoder.decode("", ""), network)
                props.put(StringDecoder.decode("", ""), currency)
                props.put(StringDecoder.decode("", ""), posKey)
                ThinkingAnalyticsHelper.getSdk()?.track(StringDecoder.decode("", ""), props)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }


        // The numeric code keys a per-type counter and selects the Adjust type parameter and the
        // Facebook event name. Any unlisted type maps to 0.
        val adTypeNumber: Int = when (adContext.config.type) {
            AdConfigConstants.TYPE_APP_OPEN -> 1
            AdConfigConstants.TYPE_INTERSTITIAL -> 2
            AdConfigConstants.TYPE_NATIVE -> 3
            AdConfigConstants.TYPE_REWARDED -> 4
            AdConfigConstants.TYPE_BANNER -> 5
            else -> 0
        }
        val currentAdPosition = adContext.config.adPosition
        AdLogger.log(
            network,
            AdKeyBuilder.build("", "", currentAdPosition, "", ""),
            "",
            "",
            source
        )
        val pref1 = PrefsStore.getInstance()
        // The counter key is a decoded prefix plus the type number, so an interstitial uses prefix
        // + "2". A stored 4 becomes 5, and an absent key starts at 1.
        val dailyRevenue: Int = (pref1.getPrefs()?.getInt(
            StringDecoder.decode(
                "",
                ""
            ) + adTypeNumber, 0
        ) ?: 0) + 1
        PrefsStore.getInstance().put(
            StringDecoder.decode("", "") + adTypeNumber,
            dailyRevenue
        )

        // The Adjust report uses the slot's position as the unit and the caller's type argument as
        // the placement, not the configured type.
        val adRevenue = AdjustAdRevenue(StringDecoder.decode("", ""))
        adRevenue.setRevenue(revenue, StringDecoder.decode("", ""))
        adRevenue.setAdRevenueNetwork(network)
        adRevenue.setAdRevenueUnit(currentAdPosition)
        adRevenue.setAdRevenuePlacement(type)
        adRevenue.addCallbackParameter(StringDecoder.decode("", ""), posKey)
        // This mapping sends 0 as well as 1 as TYPE_APP_OPEN, so an unrecognized type is reported
        // to Adjust as app open.
        adRevenue.addCallbackParameter(
            StringDecoder.decode(
                "",
                ""
            ), when (adTypeNumber) {
                2 -> AdConfigConstants.TYPE_INTERSTITIAL
                3 -> AdConfigConstants.TYPE_NATIVE
                4 -> AdConfigConstants.TYPE_REWARDED
                5 -> AdConfigConstants.TYPE_BANNER
                else -> AdConfigConstants.TYPE_APP_OPEN
            }
        )
        adRevenue.addPartnerParameter(StringDecoder.decode("", ""), source)
        adRevenue.addPartnerParameter(StringDecoder.decode("", ""), currentAdPosition)

        // Adjust is called whether or not the Facebook SDK is ready; only the Facebook path below
        // depends on initialization.
        Adjust.trackAdRevenue(adRevenue)
        // When the Facebook SDK is not initialized, an error is logged and no Facebook event is
        // sent for this revenue.
        if (!FacebookSdk.isInitialized()) {
            val logMessage = StringDecoder.decode(
                "",
                ""
            )
            DebugLog.logError(DebugLog.TAG, logMessage)
        } else {
            // adTypeNumber 0 yields an empty name, and the isEmpty check then skips both the
            // Facebook event and its debug line.
            val eventName = when (adTypeNumber) {
                1 -> TextConstants.APP_OPEN_CONTENT
                2 -> TextConstants.INTERSTITIAL_CONTENT
                3 -> TextConstants.NATIVE_CONTENT
                4 -> TextConstants.REWARDED_CONTENT
                5 -> TextConstants.BANNER_CONTENT
                7 -> TextConstants.NATIVE_CONTENT
                else -> ""
            }

            if (!TextUtils.isEmpty(eventName)) {
                // The activity is only checked, not passed to logEvent, so a null activity skips
                // the Facebook event while the debug line below still prints.
                val activity: Activity? = AdSdkManager.currentActivityRef.get()
                if (activity != null) {
                    val params = Bundle().apply {
                        putString(
                            StringDecoder.decode(
                                "",
                                ""
                            ), eventName
                        )
                        putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    }
                    // The logger is nullable, so even with an activity present the event is
                    // dropped when facebookLogger has not been set.
                    AdSdkManager.facebookLogger
                        ?.logEvent(StringDecoder.decode("", ""), revenue, params)
                }
                val logMessage =
                    StringDecoder.decode("", "") + revenue + StringDecoder.decode(
                        "",
                        ""
                    )
                DebugLog.logDebug(DebugLog.TAG, logMessage)
            }
        }

        // This counter moves only when both the network and the configured type match their
        // decoded values; trackAdImpression keeps a parallel count under prefKey3.
        if (StringDecoder.decode("", "") == network && StringDecoder.decode(
                "",
                ""
            ) == adContext.config.type
        ) {
            val pref = PrefsStore.getInstance()
            val currentCount = pref.getPrefs()?.getInt(PrefsStore.prefKey4, 0) ?: 0
            PrefsStore.getInstance().put(PrefsStore.prefKey4, currentCount + 1)
        }


    }

    // 记录 AD 广告显示的状态
    fun trackAdShow() {
        // Logs the slot key with a decoded suffix before sending the show event.
        DebugLog.logDebug(
            DebugLog.TAG,
            adContext.getKey() + StringDecoder.decode("", "")
        )
        val adType = adContext.config.type
        val adPosition = adContext.config.adPosition

        // Nothing is sent when trackingEnabled is false; a JSONException during put is printed and
        // dropped.
        if (ThinkingAnalyticsHelper.trackingEnabled) {
            try {
                val props: JSONObject = JSONObject()
                props.put(StringDecoder.decode("", ""), adType)
                props.put(StringDecoder.decode("", ""), adPosition)
                ThinkingAnalyticsHelper.getSdk()?.track(StringDecoder.decode("", ""), props)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    // 记录 AD 广告加载成功的状态
    fun onAdLoaded(posKey: String, cnt: Int) {
        DebugLog.logDebug(
            DebugLog.TAG,
            StringBuilderHelper.append(
                "",
                "", StringBuilder()
                    .append(adContext.getKey())
                    .append(StringDecoder.decode("", "")).append(posKey)
                    .append('\uff0c')
                    .append(adContext.adapter?.bidPrice), cnt
            ).append(StringDecoder.decode("", "")).toString()
        )

        // A successful load stores posKey as the tag and clears the label, while onAdLoadStarted
        // does the reverse, so the tag is non-empty only after a load succeeds.
        adContext.tag = posKey

        adContext.label = ""
        // createdTime is taken from the device clock, not from NetworkTimeSync, which is used only
        // for revenue Events.
        adContext.createdTime = System.currentTimeMillis()
        adContext.adapter?.loaded = false
        // Resetting retryCount here means a later failed request starts counting again from 0.
        adContext.retryCount = 0

        // Any pending load listener is told the load succeeded; it is cleared later in
        // trackAdRevenue.
        adContext.nativeAd?.invoke(true)

        val adType: String = adContext.config.type
        val adPosition: String = adContext.config.adPosition


        AdLogger.log(
            adPosition,
            AdKeyBuilder.build("", "", adType, "", ""),
            "",
            "",
            posKey
        )

        if (ThinkingAnalyticsHelper.trackingEnabled) {
            try {
                val props: JSONObject = JSONObject()
                props.put(StringDecoder.decode("", ""), adType)
                props.put(StringDecoder.decode("", ""), adPosition)
                props.put(StringDecoder.decode("", ""), posKey)
                // cnt is forwarded as given; this method does not check or change it.
                props.put(StringDecoder.decode("", ""), cnt)
                ThinkingAnalyticsHelper.getSdk()?.track(StringDecoder.decode("", ""), props)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    // 记录 AD 广告请求的状态
    fun onAdLoadStarted(cost: Int, cnt: Int, posKey: String) {
        DebugLog.logDebug(
            DebugLog.TAG,
            StringBuilderHelper.append(
                "",
                "",
                StringBuilderHelper.append(
                    "",
                    "",
                    StringBuilderHelper.append(
                        "",
                        "", StringBuilder()
                            .append(adContext.getKey()), cost
                    ),
                    posKey
                ), cnt
            ).append(StringDecoder.decode("", "")).toString()
        )

        // The empty tag marks a request in flight until onAdLoaded sets it to posKey.
        adContext.tag = ""

        // The label combines cost, a decoded separator and posKey, and onAdLoaded clears it again.
        adContext.label = StringBuilderHelper.append(
            "",
            "", StringBuilder(), cost
        ).append(StringDecoder.decode("", "")).append(posKey)
            .toString()

        // retryTask runs in a new coroutine on the main dispatcher, so the logging and tracking
        // below go ahead without waiting for it.
        CoroutineScope(Dispatchers.Main).launch {
            retryTask(adContext)
        }

        val adType: String = adContext.config.type
        val adPosition = adContext.config.adPosition

        AdLogger.log(
            adPosition,
            AdKeyBuilder.build("", "", adType, "", ""),
            "",
            "",
            posKey
        )

        if (ThinkingAnalyticsHelper.trackingEnabled) {
            try {
                val props: JSONObject = JSONObject()
                props.put(StringDecoder.decode("", ""), adType)
                props.put(StringDecoder.decode("", ""), adPosition)
                props.put(StringDecoder.decode("", ""), cnt)
                props.put(StringDecoder.decode("", ""), cost)
                props.put(StringDecoder.decode("", ""), posKey)
                ThinkingAnalyticsHelper.getSdk()?.track(StringDecoder.decode("", ""), props)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    fun onAdError(errorCode: AdErrorCode) {
        DebugLog.logDebug(
            DebugLog.TAG,
            adContext.getKey() + StringDecoder.decode("", "") + errorCode.code + StringDecoder.decode(
                "",
                ""
            ) + errorCode.message
        )
        // Every error is passed to the callback as a show failure, whatever its code.
        adContext.callback?.onAdShowFail(errorCode)
        // Only this exact code launches retryTask; every other code is reported without a retry.
        if (errorCode.code == 10000001) {
            CoroutineScope(Dispatchers.Main).launch {
                retryTask(adContext)
            }
        }
        val adType = adContext.config.type

        // Unlike the other events, this report is not wrapped in a flag check or a try block here.
        ThinkingAnalyticsHelper.trackEventWithValue(
            errorCode.code,
            adType, errorCode.message
        )
    }


    fun trackAdImpression(network: String, revenue: Double) {
        DebugLog.logDebug(
            DebugLog.TAG,
            StringBuilderHelper.append(
                "",
                "",
                StringBuilder().append(adContext.getKey()),
                network
            )
                .append(StringDecoder.decode("", "")).append(revenue)
                .toString()
        )

        val adType = adContext.config.type
        val adPosition = adContext.config.adPosition
        // As in trackAdRevenue, revenue 0.001 is sent as currency 1.0.
        var currency = revenue * 1000

        AdLogger.log(
            adPosition,
            AdKeyBuilder.build("", "", adType, "", ""),
            "",
            "",
            network
        )

        // This impression event depends on loggingEnabled, the same flag as the general revenue
        // event.
        if (ThinkingAnalyticsHelper.loggingEnabled) {
            try {
                val props: JSONObject = JSONObject()
                props.put(StringDecoder.decode("", ""), adType)
                props.put(StringDecoder.decode("", ""), adPosition)
                props.put(StringDecoder.decode("", ""), network)
                props.put(StringDecoder.decode("", ""), currency)
                ThinkingAnalyticsHelper.getSdk()
                    ?.track(StringDecoder.decode("", ""), props)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // The prefKey3 counter moves only for one network and one configured type. An absent value
        // reads as 0, so the first impression stores 1.
        if (StringDecoder.decode("", "") == network && StringDecoder.decode(
                "",
                ""
            ) == adContext.config.type
        ) {
            val pref = PrefsStore.getInstance()
            val showCount: Int =
                pref.getPrefs()?.getInt(PrefsStore.prefKey3, 0) ?: 0
            PrefsStore.getInstance().put(PrefsStore.prefKey3, showCount + 1)
        }
    }

    // 记录 AD 广告是否被激活的状态
    fun setAdActive(active: Boolean) {
        DebugLog.logDebug(
            DebugLog.TAG,
            adContext.getKey() + StringDecoder.decode("", "") + active
        )
        // The loaded flag is cleared before the close callback, so the listener already sees the
        // adapter as not loaded.
        adContext.adapter?.loaded = false

        // The listener is notified before release() is called on the slot.
        adContext.callback?.onAdClose(active)
        adContext.release()
        // This clears the flag that trackAdRevenue may set for its own type list; the two lists
        // are compared separately.
        if (StringDecoder.decode("", "") == adContext.config.type
            || StringDecoder.decode("", "") == adContext.config.type
            || StringDecoder.decode("", "") == adContext.config.type
        ) {
            AppLifecycleTracker.trackingEnabled = false
        }
    }

}
