/*
 * Starts the AppLovin SDK on a one-off background thread, enabling its terms and privacy flow from
 * the URLs in AdSdkManager's config, and marks itself ready once the SDK calls back. On that
 * callback it records init success in AdManager, may send a tracking event, loads AdCache configs
 * and registers AppLifecycleTracker on the process lifecycle. The AdLoader2 getters each hand out
 * a fresh loader, one per role. logAdRevenue reports each paid impression to Firebase and keeps
 * running revenue sums in PrefsStore, reporting ten thresholds to Firebase and Facebook.
 */
package app.ads

import ad.bidding.AdCache
import ad.bidding.AdManager
import ad.bidding.AdSdkManager
import ad.bidding.AppLifecycleTracker
import ad.bidding.StringBuilderHelper
import adloader.AdLoader
import adloader.AdLoader2
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import app.util.DebugLog
import app.util.PrefsStore
import app.util.ThinkingAnalyticsHelper
import com.applovin.mediation.MaxAd
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.example.ad_lib.sdk.enums.SdkInitState
import com.facebook.FacebookSdk
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONException
import org.json.JSONObject
import strings.StringDecoder

object AdSdkInitializer : AdLoader2() {

    /**
     * Set only in onSdkInitialized and never cleared; isReady returns it, so it stays false if
     * init throws or the SDK never calls back.
     */
    private var initialized = false
    /**
     * appConfig is passed on as the AppLovin SDK key. Each call makes its own executor, which
     * initSdk shuts down once initialize has been requested.
     */
    override fun startLoad(activity: Activity, appConfig: String) {
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
        val executor = Executors.newSingleThreadExecutor()
        executor.execute { initSdk(appConfig, activity, executor) }
    }

    /**
     * This getter and the four after it build a new instance on every call; nothing is cached
     * here.
     */
    override fun getPrimary(): AdLoader {
        return InterstitialAdManager()
    }

    override fun getSecondary(): AdLoader {
        return NativeAdManager()
    }

    override fun getFallback(): AdLoader {
        return RewardedAdAdapter()
    }

    override fun isReady(): Boolean {
        return initialized
    }

    override fun getNextStep(): AdLoader {
        return AppOpenAdAdapter()
    }

    override fun getRequest(): AdLoader {
        return MaxBannerAd()
    }

    /**
     * Runs on the executor thread, so an exception thrown here does not reach the startLoad
     * caller.
     */
    private fun initSdk(
        sdkKey: String,
        activity: Activity,
        executor: ExecutorService,
    ) {
        val initConfig =
            AppLovinSdkInitializationConfiguration.builder(sdkKey, activity).apply {
                setMediationProvider(StringDecoder.decode("", ""))
            }.build()

        val sdk = AppLovinSdk.getInstance(activity)
        sdk.settings.setVerboseLogging(AdSdkManager.debugMode)
        // loadConfig is called once per URL; a null config or a blank URL is treated as missing.
        val termsOfServiceUrl = AdSdkManager.loadConfig()?.urlOfTerms
        val privacyPolicyUrl = AdSdkManager.loadConfig()?.urlOfPrivacy
        val termsFlowSettings =
            sdk.settings.termsAndPrivacyPolicyFlowSettings.apply {
                setEnabled(true)
            }
        // A missing privacy policy URL aborts before initialize is called, so the SDK is never
        // started. A missing terms URL below is only logged.
        if (privacyPolicyUrl.isNullOrBlank()) {
            DebugLog.logError(DebugLog.TAG, StringDecoder.decode("", ""))
            throw IllegalArgumentException(StringDecoder.decode("", ""))
        } else {
            termsFlowSettings.privacyPolicyUri = Uri.parse(privacyPolicyUrl)
        }
        if (termsOfServiceUrl.isNullOrBlank()) {
            DebugLog.logError(DebugLog.TAG, StringDecoder.decode("", ""))
        } else {
            termsFlowSettings.termsOfServiceUri = Uri.parse(termsOfServiceUrl)
        }
        // initialize returns before the SDK finishes, and the result arrives through
        // onSdkInitialized. shutdown only stops the executor from taking new tasks; it does not
        // cancel the running one.
        sdk.initialize(initConfig, ::onSdkInitialized)
        executor.shutdown()
    }

    /**
     * Reports SUCCESS whatever the configuration holds. The config argument is not read.
     */
    private fun onSdkInitialized(config: AppLovinSdkConfiguration) {
        AdManager.initState = SdkInitState.SUCCESS
        AdManager.placementId = ""
        val sdkKey = StringDecoder.decode("", "")

        // The event is sent only when the flag is exactly true. A JSONException is caught here, so
        // the remaining steps still run.
        if (ThinkingAnalyticsHelper.trackingEnabled == true) {
            try {
                val event = JSONObject()
                event.put(StringDecoder.decode("", ""), sdkKey)
                event.put(StringDecoder.decode("", ""), true)
                event.put(StringDecoder.decode("", ""), 0)
                event.put(StringDecoder.decode("", ""), "")
                ThinkingAnalyticsHelper.getSdk()?.track(StringDecoder.decode("", ""), event)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // The ready flag is set before AdCache.loadConfigs, so isReady can report true while those
        // configs are still loading.
        initialized = true
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
        AdCache.loadConfigs()
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleTracker)
    }

    fun logAdRevenue(ad: MaxAd) {
        DebugLog.logDebug(
            DebugLog.TAG,
            StringDecoder.decode("", "") + ad.networkName + StringDecoder.decode("", "") + ad.adUnitId + StringDecoder.decode("", "") + ad.placement + StringDecoder.decode("", "") + ad.format?.label + StringDecoder.decode("", "") + ad.revenue + ";",
        )

        val analytics = Firebase.analytics
        val params = Bundle()
        // This same revenue value goes into the per-impression bundle and into every threshold sum
        // below.
        val revenue = ad.revenue
        params.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        params.putString(StringDecoder.decode("", ""), ad.networkName)
        params.putString(StringDecoder.decode("", ""), ad.format.displayName)
        params.putString(StringDecoder.decode("", ""), ad.adUnitId)
        params.putDouble(StringDecoder.decode("", ""), revenue)
        params.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        analytics.logEvent(StringDecoder.decode("", ""), params)
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
        analytics.logEvent(StringDecoder.decode("", ""), params)
        DebugLog.logDebug(
            DebugLog.TAG,
            StringDecoder.decode("", ""),
        )

        // The three arrays line up by index: thresholds[i] uses the stored sum under
        // revenueKeys[i] and reports its event under pointKeys[i].
        val thresholds = floatArrayOf(0.01f, 0.02f, 0.03f, 0.04f, 0.05f, 0.06f, 0.07f, 0.08f, 0.09f, 0.1f)
        val revenueKeys = arrayOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
        )
        val pointKeys = arrayOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
        )

        // Accumulate revenue per threshold; once a threshold is reached, report it and reset the sum.
        for (i in thresholds.indices) {
            // Every threshold keeps its own running sum, and a missing key or missing prefs counts
            // as 0. Example with threshold 0.05: a stored 0.03 plus revenue 0.025 gives 0.055,
            // which is reported and reset to 0. With threshold 0.1 the same 0.055 is below the
            // mark, so it is saved and carried to the next impression.
            val accumulated =
                (
                    PrefsStore.getInstance().getPrefs()?.getFloat(revenueKeys[i], 0f) ?: 0f
                ) + revenue.toFloat()
            if (accumulated >= thresholds[i]) {
                val revenueBundle = Bundle()
                // The whole accumulated sum is reported, including any amount above the threshold,
                // and the reset below discards that excess.
                revenueBundle.putDouble(StringDecoder.decode("", ""), accumulated.toDouble())
                revenueBundle.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                Firebase.analytics.logEvent(pointKeys[i], revenueBundle)
                DebugLog.logDebug(
                    DebugLog.TAG,
                    StringDecoder.decode("", "") + pointKeys[i] + StringDecoder.decode("", "") + accumulated.toDouble() + StringDecoder.decode("", ""),
                )
                // Used as the Facebook event name and in the log line below.
                val reportPayload = StringDecoder.decode("", "") + pointKeys[i]

                // The Facebook event is sent only when the Facebook SDK is initialized and an
                // activity reference is present. The debug log in the else branch runs even when
                // no activity is present.
                if (FacebookSdk.isInitialized() != true) {
                    DebugLog.logError(
                        DebugLog.TAG,
                        StringDecoder.decode("", ""),
                    )
                } else {
                    if ((AdSdkManager.currentActivityRef.get() as Activity?) != null) {
                        AdSdkManager.facebookLogger?.logEvent(
                            reportPayload,
                            accumulated.toDouble(),
                            Bundle().apply {
                                putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            },
                        )
                    }

                    DebugLog.logDebug(
                        DebugLog.TAG,
                        StringBuilderHelper.append("", "", StringBuilder(), reportPayload)
                            .append(StringDecoder.decode("", ""))
                            .append(accumulated.toDouble())
                            .append(StringDecoder.decode("", ""))
                            .toString(),
                    )
                }

                // The reset happens whether or not the Facebook event was sent, so a skipped
                // Facebook report is not retried later.
                PrefsStore.getInstance().put(revenueKeys[i], 0.0f)
            } else {
                PrefsStore.getInstance().put(revenueKeys[i], accumulated)
            }
        }
    }
}
