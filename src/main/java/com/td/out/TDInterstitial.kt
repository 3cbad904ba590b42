/*
 * Public interstitial API: the ad interface, its listeners and TDInterstitialAd. TDInterstitialAd
 * loads through an InterstitialLoader and wraps each loaded bean in an InterstitialAdImpl with the
 * same config. It is its own event-forward listener, so a show failure reaches the app's listener
 * through onAdShowedFail.
 */
package com.td.out

import com.td.core.TDError
import com.td.core.base.ad.Ad
import com.td.core.base.ad.BaseAdEventListener
import com.td.core.base.composition.BaseMixedAd
import com.td.core.base.composition.MixedAdListener
import com.td.core.base.load.AdLoadConfig
import com.td.core.cache.entity.TDInterstitialBean
import com.td.interstitial.InterstitialAdImpl
import com.td.interstitial.InterstitialLoader

interface TDInterstitial : Ad<TDInterstitialEventListener> {
    fun show()

    @Deprecated("Always return true once you obtain the TDInterstitial instance.")
    fun isReady(): Boolean
}

interface TDInterstitialEventListener : BaseAdEventListener {
    fun onAdShowedFail(error: TDError)
}

/**
 * The app's listener adds onAdShowedFail to the mixed-ad callbacks.
 */
interface TDInterstitialAdListener : MixedAdListener<TDInterstitialEventListener, TDInterstitial> {
    fun onAdShowedFail(error: TDError)
}

class TDInterstitialConfig : AdLoadConfig()

/** Loads an interstitial for a placement and shows it in its own activity. */
class TDInterstitialAd(placementId: String, private val config: TDInterstitialConfig) :
    BaseMixedAd<TDInterstitialBean, TDInterstitialEventListener, TDInterstitial, TDInterstitialAdListener>(),
    TDInterstitialEventListener {

    private val loader = InterstitialLoader(placementId, config, this, true)

    override fun getLoader() = loader

    override fun createAd(bean: TDInterstitialBean): TDInterstitial = InterstitialAdImpl(bean, config)

    /**
     * Returning this routes the ad's events through the overrides below.
     */
    override fun getEventForwardListener(): TDInterstitialEventListener = this

    fun show() {
        // Does nothing when no ad is current.
        getCurrentAd()?.show()
    }

    override fun onAdShowedFail(error: TDError) {
        // Dropped when no listener has been set.
        listener?.onAdShowedFail(error)
    }
}
