package com.td.out

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.td.core.TDError
import com.td.core.base.ad.Ad
import com.td.core.base.ad.BaseAdEventListener
import com.td.core.base.composition.BaseMixedAd
import com.td.core.base.composition.MixedAdListener
import com.td.core.base.load.AdLoadConfig
import com.td.core.base.load.BaseAdLoader
import com.td.core.cache.entity.TDNativeBean
import com.td.nativead.NativeLoader
import com.td.nativead.TDMediaView
import com.td.nativead.TDNativeView

interface TDNative : Ad<TDNativeEventListener> {
    /** Binds the app's own views (they must hold the media view and the ad logo view). */
    fun bindViewsForInteraction(container: ViewGroup, creativeViews: List<View>, dislikeView: View): Boolean

    /** Builds the SDK's template view; it arrives through onRenderSuccess. */
    fun renderForTemplate(context: Context)

    fun getTitle(): String

    fun getDescription(): String

    fun getIcon(): String

    fun getCTAText(): String

    fun getRating(): Double

    fun getMediaView(context: Context): TDMediaView

    fun getAdLogoView(context: Context): View

    @Deprecated("DO NOT invoke this method directly. This is for internal use only.")
    fun destroy()
}

interface TDNativeEventListener : BaseAdEventListener {
    fun onRenderFail(error: TDError)

    fun onRenderSuccess(view: TDNativeView)
}

interface TDNativeAdListener : MixedAdListener<TDNativeEventListener, TDNative> {
    fun onRenderFail(error: TDError)

    fun onRenderSuccess(view: TDNativeView)
}

class TDNativeConfig(val nativeType: NativeType) : AdLoadConfig() {
    enum class NativeType { TEMPLATE_RENDERING, SELF_RENDERING }
}

/** Loads a native ad for a placement; the loaded TDNative is rendered from the template or bound to the app's views. */
class TDNativeAd(placementId: String, private val config: TDNativeConfig) :
    BaseMixedAd<TDNativeBean, TDNativeEventListener, TDNative, TDNativeAdListener>(), TDNativeEventListener {

    private val loader = NativeLoader(placementId, config, this, true)

    override fun getLoader(): BaseAdLoader<TDNativeBean, *, *> = loader

    override fun createAd(bean: TDNativeBean): TDNative = com.td.nativead.TDNativeAd(bean, config)

    override fun getEventForwardListener(): TDNativeEventListener = this

    override fun onRenderFail(error: TDError) {
        listener?.onRenderFail(error)
    }

    override fun onRenderSuccess(view: TDNativeView) {
        listener?.onRenderSuccess(view)
    }
}
