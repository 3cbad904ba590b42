/*
 * Declares the public splash API and TDSplashAd, which wraps it. TDSplashAd loads through
 * SplashLoader and turns each loaded bean into a SplashAd with the shared config. It stands as its
 * own event forward listener, so show failures reach the app's TDSplashAdListener.
 */
package com.td.out

import android.view.View
import com.td.core.TDError
import com.td.core.base.ad.Ad
import com.td.core.base.ad.BaseAdEventListener
import com.td.core.base.composition.BaseMixedAd
import com.td.core.base.composition.MixedAdListener
import com.td.core.base.load.AdLoadConfig
import com.td.core.base.load.BaseAdLoader
import com.td.core.cache.entity.TDSplashBean
import com.td.splash.SplashAd
import com.td.splash.SplashLoader

interface TDSplash : Ad<TDSplashEventListener> {
    /** The splash view, to be put on screen by the app. */
    fun getAdView(): View
}

interface TDSplashEventListener : BaseAdEventListener {
    fun onAdShowedFail(error: TDError)
}

interface TDSplashAdListener : MixedAdListener<TDSplashEventListener, TDSplash> {
    fun onAdShowedFail(error: TDError)
}

class TDSplashConfig : AdLoadConfig()

/** Loads a splash ad for a placement; the loaded TDSplash hands out its view. */
class TDSplashAd(placementId: String, private val config: TDSplashConfig) :
    BaseMixedAd<TDSplashBean, TDSplashEventListener, TDSplash, TDSplashAdListener>(), TDSplashEventListener {

    /**
     * The wrapper passes itself as the loader's listener argument, and getLoader returns this one
     * instance.
     */
    private val loader = SplashLoader(placementId, config, this, true)

    override fun getLoader(): BaseAdLoader<TDSplashBean, *, *> = loader

    override fun createAd(bean: TDSplashBean): TDSplash = SplashAd(bean, config)

    override fun getEventForwardListener(): TDSplashEventListener = this

    /**
     * Forwarded only while a listener is set; otherwise the failure is dropped.
     */
    override fun onAdShowedFail(error: TDError) {
        listener?.onAdShowedFail(error)
    }
}
