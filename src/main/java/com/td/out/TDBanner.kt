/*
 * Defines the public banner types and the view an app places in its layout. TDBannerAdView passes
 * its showBanner method to a BannerComposition as the callback for displaying an ad, and forwards
 * load and setListener to it. The view is also the ad's event listener, passing clicks, shows and
 * dismissals on to the app's listener held by the composition.
 */
package com.td.out

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.td.banner.BannerComposition
import com.td.core.base.ad.Ad
import com.td.core.base.ad.BaseAdEventListener
import com.td.core.base.composition.MixedAdListener
import com.td.core.base.load.AdLoadConfig

interface TDBanner : Ad<BaseAdEventListener> {
    @Deprecated(message = "DO NOT use this view directly. This is for internal use only.")
    fun getAdView(): View

    fun getAdHeight(): Double

    fun getAdWidth(): Double

    @Deprecated(message = "DO NOT invoke this method directly. This is for internal use only.")
    fun destroy()
}

interface TDBannerAdListener : MixedAdListener<BaseAdEventListener, TDBanner>

class TDBannerConfig(val size: BannerSize) : AdLoadConfig() {
    /**
     * BannerSize has a single value.
     */
    enum class BannerSize { W_320_H_50 }
}

/**
 * The banner's view and loader: load() requests an ad and, once loaded, shows it inside this
 * view; the loaded banner refreshes itself in place.
 */
class TDBannerAdView(context: Context, placementId: String, config: TDBannerConfig) :
    FrameLayout(context), BaseAdEventListener {

    /**
     * this is handed to the composition both through the showBanner reference and as the event
     * listener.
     */
    private val composition = BannerComposition(placementId, config, ::showBanner, this)

    fun setListener(listener: TDBannerAdListener) = composition.setListener(listener)

    fun load() = composition.load()

    @Suppress("DEPRECATION")
    private fun showBanner(ad: TDBanner) {
        // Clearing first makes a newly shown ad replace the previous one instead of stacking on
        // it.
        removeAllViews()
        addView(ad.getAdView(), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Each event is dropped when no listener has been set.
     */
    override fun onAdClicked() {
        composition.listener?.onAdClicked()
    }

    override fun onAdShowed() {
        composition.listener?.onAdShowed()
    }

    override fun onAdDismissed() {
        composition.listener?.onAdDismissed()
    }
}
