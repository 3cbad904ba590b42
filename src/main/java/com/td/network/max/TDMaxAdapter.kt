/*
 * Connects AppLovin MAX mediation to the TD ad SDK for the banner, rewarded and interstitial
 * formats. initialize turns MAX's server parameters and privacy flags into a TDConfig and starts
 * TDSDK, then reports the result to MAX's completion listener. Each load method checks its
 * parameters and activity and builds a TD ad object for the placement id. It wires that object's
 * listener so TD events become the matching MAX listener calls. Rewarded and interstitial ads are
 * put in the response's localExtraParameters under a prefix-plus-placement key, and the show
 * methods read them back. Show therefore finds an ad only when a load for the same placement
 * stored it in the same map.
 */
package com.td.network.max

import android.app.Activity
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxReward
import com.applovin.mediation.adapter.MaxAdViewAdapter
import com.applovin.mediation.adapter.MaxAdapter
import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.MaxInterstitialAdapter
import com.applovin.mediation.adapter.MaxRewardedAdapter
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.mediation.adapters.MediationAdapterBase
import com.applovin.sdk.AppLovinSdk
import com.td.common.utils.LogUtil
import com.td.core.TDConfig
import com.td.core.TDError
import com.td.core.TDSDK
import com.td.out.TDBanner
import com.td.out.TDBannerAdListener
import com.td.out.TDBannerAdView
import com.td.out.TDBannerConfig
import com.td.out.TDInterstitial
import com.td.out.TDInterstitialAd
import com.td.out.TDInterstitialAdListener
import com.td.out.TDInterstitialConfig
import com.td.out.TDRewardItem
import com.td.out.TDRewardVideo
import com.td.out.TDRewardVideoAd
import com.td.out.TDRewardVideoAdListener
import com.td.out.TDRewardVideoConfig

class TDMaxAdapter(appLovinSdk: AppLovinSdk) :
    MediationAdapterBase(appLovinSdk),
    MaxAdViewAdapter,
    MaxRewardedAdapter,
    MaxInterstitialAdapter {

    companion object {

        /**
         * Each prefix is joined to the placement id with an underscore, so placement "123" gives
         * the key "REWARD_VIDEO_AD_123". Because the two prefixes differ, a rewarded ad and an
         * interstitial with the same placement id get separate entries.
         */
        private const val KEY_REWARD_VIDEO_AD: String = "REWARD_VIDEO_AD"
        private const val KEY_INTERSTITIAL_AD: String = "INTERSTITIAL_AD"

    }

    override fun initialize(
        parameters: MaxAdapterInitializationParameters?,
        activity: Activity?,
        onCompletionListener: MaxAdapter.OnCompletionListener?,
    ) {
        // A missing app_id gives null, and initialization fails before the TD SDK is touched.
        val appId = parameters?.serverParameters?.getString("app_id")
        if (appId == null) {
            onCompletionListener?.onCompletion(
                MaxAdapter.InitializationStatus.INITIALIZED_FAILURE,
                "appId is null",
            )
            return
        }

        // The activity is checked after the app id, so when both are missing the reported message
        // is "appId is null".
        if (activity == null) {
            onCompletionListener?.onCompletion(
                MaxAdapter.InitializationStatus.INITIALIZED_FAILURE,
                "context is null",
            )
            return
        }

        try {
            // A non-numeric or out-of-range id such as "abc" makes parseInt throw. The catch below
            // reports that as "appId format error", and it reports any exception thrown by the
            // builder or by TDSDK.init with the same message.
            val id: Int = Integer.parseInt(appId)
            val cfgBuilder = TDConfig.Builder().setAppId(id)

            // The flag is inverted: do-not-sell true gives setCCPA(false). A null flag leaves the
            // builder's default untouched.
            parameters.isDoNotSell?.let {
                // ccpa
                cfgBuilder.setCCPA(!it)
            }

            // Unlike the CCPA and COPPA flags, consent is passed through without inversion.
            parameters.hasUserConsent()?.let {
                // gdpr
                cfgBuilder.setGDPR(it)
            }

            // Inverted like the CCPA flag: an age-restricted user gives setCOPPA(false).
            parameters.isAgeRestrictedUser?.let {
                // coppa
                cfgBuilder.setCOPPA(!it)
            }

            val cfg = cfgBuilder.build()
            // The outcome reaches MAX asynchronously through this callback, not when init returns.
            // Success carries an empty message, and failure carries TD's error message.
            TDSDK.init(
                activity,
                cfg,
                object : TDSDK.InitCallback {
                    override fun onSDKInitSuccess() {
                        onCompletionListener?.onCompletion(
                            MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS,
                            "",
                        )
                    }

                    override fun onSDKInitFail(error: TDError) {
                        onCompletionListener?.onCompletion(
                            MaxAdapter.InitializationStatus.INITIALIZED_FAILURE,
                            error.msg,
                        )
                    }
                },
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.e("TDMaxAdapter: initialize failed, e: $e")
            onCompletionListener?.onCompletion(
                MaxAdapter.InitializationStatus.INITIALIZED_FAILURE,
                "appId format error",
            )
        }
    }

    /**
     * These fixed strings are what MAX reports as the TD SDK and adapter versions.
     */
    override fun getSdkVersion(): String {
        return "2.1.0.1"
    }

    override fun getAdapterVersion(): String {
        return "1.0.0"
    }

    /**
     * The requested adFormat is not consulted, so every ad view is created at the 320x50 size.
     */
    override fun loadAdViewAd(
        parameters: MaxAdapterResponseParameters?,
        adFormat: MaxAdFormat?,
        activity: Activity?,
        listener: MaxAdViewAdapterListener?,
    ) {
        if (parameters == null) {
            listener?.onAdViewAdLoadFailed(MaxAdapterError.INVALID_CONFIGURATION)
            return
        }
        if (activity == null) {
            listener?.onAdViewAdLoadFailed(MaxAdapterError.MISSING_ACTIVITY)
            return
        }

        val adView = TDBannerAdView(
            activity,
            parameters.thirdPartyAdPlacementId,
            TDBannerConfig(TDBannerConfig.BannerSize.W_320_H_50),
        )
        // The listener is attached before load() so that the load's callbacks reach MAX.
        adView.setListener(
            object : TDBannerAdListener {
                override fun onAdLoaded(ad: TDBanner) {
                    // The view built above is handed to MAX, not the TDBanner passed in, because
                    // MAX places that view on screen.
                    listener?.onAdViewAdLoaded(adView)
                }

                override fun onAdShowed() {
                    listener?.onAdViewAdDisplayed()
                }

                override fun onAdDismissed() {
                    listener?.onAdViewAdHidden()
                }

                override fun onAdClicked() {
                    listener?.onAdViewAdClicked()
                }

                // Any TD error on the banner is reported to MAX as a load failure, carrying TD's
                // code and message.
                override fun onError(error: TDError) {
                    listener?.onAdViewAdLoadFailed(MaxAdapterError(error.code, error.msg))
                }
            },
        )
        adView.load()
    }

    override fun loadRewardedAd(
        parameters: MaxAdapterResponseParameters?,
        activity: Activity?,
        listener: MaxRewardedAdapterListener?,
    ) {
        if (parameters == null) {
            listener?.onRewardedAdLoadFailed(MaxAdapterError.INVALID_CONFIGURATION)
            return
        }

        if (activity == null) {
            listener?.onRewardedAdLoadFailed(MaxAdapterError.MISSING_ACTIVITY)
            return
        }

        // The user id comes from AppLovin's settings and falls back to an empty string when none
        // is set.
        var ad = TDRewardVideoAd(
            parameters.thirdPartyAdPlacementId,
            TDRewardVideoConfig(AppLovinSdk.getInstance(activity).settings.userIdentifier ?: ""),
        )
        // Storing the ad here is what lets showRewardedAd find it. A second load for the same
        // placement replaces the earlier entry.
        parameters.localExtraParameters.put(
            "${KEY_REWARD_VIDEO_AD}_${parameters.thirdPartyAdPlacementId}",
            ad,
        )
        ad.setListener(
            object : TDRewardVideoAdListener {

                override fun onRewardedFail() {
                }

                // The TD reward item becomes a MaxReward: the label is the item name, and the
                // amount is converted as described below.
                override fun onRewardedSuccess(item: TDRewardItem) {
                    listener?.onUserRewarded(
                        object : MaxReward {
                            override fun getLabel(): String {
                                return item.itemName
                            }

                            override fun getAmount(): Int {
                                // MAX takes an Int amount; a reward quantity that is no number
                                // (none set in the strategy) counts as 0.
                                return item.itemNumber.toIntOrNull() ?: 0
                            }
                        },
                    )
                }

                override fun onAdShowed() {
                    listener?.onRewardedAdDisplayed()
                }

                override fun onAdDismissed() {
                    listener?.onRewardedAdHidden()
                }

                override fun onAdClicked() {
                    listener?.onRewardedAdClicked()
                }

                // MAX is told the ad is loaded only when TD reports it. Until then, isReady
                // decides whether showRewardedAd proceeds.
                override fun onAdLoaded(ad: TDRewardVideo) {
                    listener?.onRewardedAdLoaded()
                }

                // Load errors and display errors stay apart: onError maps to a load failure,
                // onAdShowedFail to a display failure.
                override fun onError(error: TDError) {
                    listener?.onRewardedAdLoadFailed(MaxAdapterError(error.code, error.msg))
                }

                override fun onAdShowedFail(error: TDError) {
                    listener?.onRewardedAdDisplayFailed(MaxAdapterError(error.code, error.msg))
                }

            },
        )
        ad.load()
    }

    /**
     * The activity is neither checked nor used here. Display, click, hide and reward events go to
     * the listener given at load time, since that is the one bound to the ad; this method's
     * listener only hears the early failures below.
     */
    override fun showRewardedAd(
        parameters: MaxAdapterResponseParameters?,
        activity: Activity?,
        listener: MaxRewardedAdapterListener?,
    ) {
        if (parameters == null) {
            listener?.onRewardedAdDisplayFailed(MaxAdapterError.INVALID_CONFIGURATION)
            return
        }

        LogUtil.i("TDMaxAdapter: showRewardedAd, id: ${parameters.thirdPartyAdPlacementId}")
        // The as? cast gives null both for a missing entry and for an entry of another type, and
        // both cases take the same failure path.
        val rewardAd = parameters.localExtraParameters.get(
            "${KEY_REWARD_VIDEO_AD}_${parameters.thirdPartyAdPlacementId}",
        ) as? TDRewardVideoAd

        if (rewardAd == null) {
            LogUtil.e("TDMaxAdapter: showRewardedAd failed, rewardAd is null")
            listener?.onRewardedAdDisplayFailed(
                MaxAdapterError(TDError.AD_IS_INVALID.code, TDError.AD_IS_INVALID.msg),
            )
            return
        }

        // A stored ad that is not ready is rejected with the same AD_IS_INVALID error as a missing
        // ad, so MAX cannot tell the two cases apart.
        if (!rewardAd.isReady) {
            LogUtil.e("TDMaxAdapter: showRewardedAd failed, rewardAd is not ready")
            listener?.onRewardedAdDisplayFailed(
                MaxAdapterError(TDError.AD_IS_INVALID.code, TDError.AD_IS_INVALID.msg),
            )
            return
        }

        rewardAd.show()
    }

    /**
     * Works like loadRewardedAd, but uses a default TDInterstitialConfig with no user id and has
     * no reward callback.
     */
    override fun loadInterstitialAd(
        parameters: MaxAdapterResponseParameters?,
        activity: Activity?,
        listener: MaxInterstitialAdapterListener?,
    ) {

        if (parameters == null) {
            listener?.onInterstitialAdLoadFailed(MaxAdapterError.INVALID_CONFIGURATION)
            return
        }

        if (activity == null) {
            listener?.onInterstitialAdLoadFailed(MaxAdapterError.MISSING_ACTIVITY)
            return
        }

        val ad = TDInterstitialAd(
            parameters.thirdPartyAdPlacementId,
            TDInterstitialConfig(),
        )
        // Stored under the interstitial prefix so that showInterstitialAd can find it by the same
        // placement id.
        parameters.localExtraParameters.put(
            "${KEY_INTERSTITIAL_AD}_${parameters.thirdPartyAdPlacementId}",
            ad,
        )

        ad.setListener(
            object : TDInterstitialAdListener {
                override fun onAdShowed() {
                    listener?.onInterstitialAdDisplayed()
                }

                override fun onAdDismissed() {
                    listener?.onInterstitialAdHidden()
                }

                override fun onAdClicked() {
                    listener?.onInterstitialAdClicked()
                }

                override fun onAdLoaded(ad: TDInterstitial) {
                    listener?.onInterstitialAdLoaded()
                }

                override fun onError(error: TDError) {
                    listener?.onInterstitialAdLoadFailed(MaxAdapterError(error.code, error.msg))
                }

                // A failed display is reported separately from onError, which MAX treats as a load
                // failure.
                override fun onAdShowedFail(error: TDError) {
                    listener?.onInterstitialAdDisplayFailed(
                        MaxAdapterError(
                            error.code,
                            error.msg,
                        ),
                    )
                }


            },
        )

        ad.load()

    }

    /**
     * Works like showRewardedAd: only the early failures go to this listener, and the events after
     * show() go to the listener bound at load time.
     */
    override fun showInterstitialAd(
        parameters: MaxAdapterResponseParameters?,
        activity: Activity?,
        listener: MaxInterstitialAdapterListener?,
    ) {
        if (parameters == null) {
            listener?.onInterstitialAdDisplayFailed(MaxAdapterError.INVALID_CONFIGURATION)
            return
        }

        LogUtil.i("TDMaxAdapter: showInterstitialAd, id: ${parameters.thirdPartyAdPlacementId}")
        // A missing entry and an entry of another type both become null here.
        val interstitialAd = parameters.localExtraParameters.get(
            "${KEY_INTERSTITIAL_AD}_${parameters.thirdPartyAdPlacementId}",
        ) as? TDInterstitialAd

        if (interstitialAd == null) {
            LogUtil.e("TDMaxAdapter: showInterstitialAd failed, interstitialAd is null")
            listener?.onInterstitialAdDisplayFailed(
                MaxAdapterError(TDError.AD_IS_INVALID.code, TDError.AD_IS_INVALID.msg),
            )
            return
        }

        if (!interstitialAd.isReady) {
            LogUtil.e("TDMaxAdapter: showInterstitialAd failed, interstitialAd is not ready")
            listener?.onInterstitialAdDisplayFailed(
                MaxAdapterError(TDError.AD_IS_INVALID.code, TDError.AD_IS_INVALID.msg),
            )
            return
        }

        interstitialAd.show()
    }

    override fun onDestroy() {

    }

}
