/*
 * Wraps one cached native-ad bean as the publisher-facing TDNative, with two display paths chosen
 * by the config's native type. Self-rendering hands the publisher's own views to NativeAdRenderer.
 * Template rendering builds a TDNativeView on the main thread. Both paths, and TDMediaView, get
 * their callbacks from createEventListener, which logs each event, reports tracking and forwards
 * it to the publisher's listener. destroy releases the renderer and the template view and clears
 * both fields.
 */
package com.td.nativead

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.td.common.tools.ThreadUtil
import com.td.common.utils.LogUtil
import com.td.core.TDError
import com.td.core.base.ad.BaseAd
import com.td.core.cache.entity.TDNativeBean
import com.td.core.context.AppContext
import com.td.core.track.TrackReporter
import com.td.out.TDNative
import com.td.out.TDNativeConfig
import com.td.out.TDNativeEventListener

class TDNativeAd(
    bean: TDNativeBean,
    config: TDNativeConfig
) : BaseAd<TDNativeBean, TDNativeConfig, TDNativeEventListener>(bean, config), TDNative {
    private var nativeView: TDNativeView? = null
    /**
     * Set to null by destroy, after which bindViewsForInteraction falls through to false.
     */
    private var interactionHelper: NativeAdRenderer? = NativeAdRenderer()

    override fun onBind(bean: TDNativeBean) {
        // No additional binding needed for native ads
    }

    override fun bindViewsForInteraction(
        container: ViewGroup,
        creativeViews: List<View>,
        dislikeView: View
    ): Boolean = getConfig().nativeType.let { type ->
        if (type == TDNativeConfig.NativeType.TEMPLATE_RENDERING) {
            // An ad configured for template rendering cannot be bound to publisher views, so the
            // mismatch goes to the render-fail callback and the call returns false.
            createEventListener().onRenderFail(TDError.NATIVE_AD_RENDER_TYPE_MISMATCH)
            false
        } else {
            // A null helper after destroy also yields false.
            interactionHelper?.bindNativeAd(
                container,
                creativeViews,
                dislikeView,
                createEventListener()
            ) ?: false
        }
    }

    @Deprecated("DO NOT invoke this method directly. This is for internal use only.")
    override fun destroy() {
        // also runs even when the helper is already null, so the field is cleared in either case.
        interactionHelper?.release().also {
            interactionHelper = null
        }
        nativeView?.release().also { nativeView = null }
    }

    override fun createEventListener(): NativeAdEventListener {
        // Each call builds a new listener with no state of its own, and every instance reads the
        // same bean and publisher listener, so they all behave the same.
        return object : NativeAdEventListener {
            override fun onAdClicked() {
                LogUtil.i("native on ad clicked, placementId is ${bean.unitId}")
                trackClick(AppContext.context)
                TrackReporter.reportAdEvent("CLICK", bean)
                getEventListener()?.onAdClicked()
            }

            override fun onAdDismissed() {
                LogUtil.i("native on ad dismissed, placementId is ${bean.unitId}")
                TrackReporter.reportAdEvent("CLOSE", bean)
                getEventListener()?.onAdDismissed()
            }

            /**
             * Later full shows are only logged, and no tracking or publisher callback is sent.
             */
            override fun onAdNotFirstTimeShow() {
                LogUtil.i("native on ad not first time showed, placementId is ${bean.unitId}")
            }

            /**
             * When the visibility check times out, a plain IMPRESSION is still reported, but
             * trackImpression and the publisher callback run only after a full show.
             */
            override fun onAdNotFullyShow() {
                LogUtil.i("native on ad not fully showed, placementId is ${bean.unitId}")
                TrackReporter.reportAdEvent("IMPRESSION", bean)
            }

            override fun onAdShowed() {
                LogUtil.i("native on ad showed, placementId is ${bean.unitId}")
                trackImpression()
                TrackReporter.reportAdEvent("EFFECTIVE_IMPRESSION", bean)
                // Removing the bean after its first full show means later findBean or
                // findBeanByUnit lookups no longer return this creative.
                NativeBeanDao.deleteBean(bean.id, bean.unitId)
                getEventListener()?.onAdShowed()
            }

            override fun onRenderFail(error: TDError) {
                LogUtil.i("native on ad render fail, placementId is ${bean.unitId}")
                getEventListener()?.onRenderFail(error)
            }

            override fun onRenderSuccess(view: TDNativeView) {
                LogUtil.i("native on ad render success, placementId is ${bean.unitId}")
                getEventListener()?.onRenderSuccess(view)
            }
        }
    }

    override fun getCTAText(): String = bean.cta

    override fun getDescription(): String = bean.description

    override fun getIcon(): String = bean.icon

    override fun getMediaView(context: Context): TDMediaView {
        return TDMediaView(context, bean, createEventListener())
    }

    override fun getRating(): Double = bean.rating

    override fun getTitle(): String = bean.title

    override fun renderForTemplate(context: Context) {
        if (getConfig().nativeType == TDNativeConfig.NativeType.SELF_RENDERING) {
            createEventListener().onRenderFail(TDError.NATIVE_AD_RENDER_TYPE_MISMATCH)
            return
        }

        // View creation is posted to the main thread because TDNativeView inflates and attaches
        // child views in its constructor.
        ThreadUtil.postToMainThread { createNativeView(context) }
    }

    override fun getAdLogoView(context: Context): View = TDLogoView(context)

    private fun createNativeView(context: Context) {
        // Each ad holds one template view until destroy clears the field, so a second
        // renderForTemplate reports NATIVE_AD_ALREADY_RENDERED and keeps the existing view.
        if (nativeView != null) {
            createEventListener().onRenderFail(TDError.NATIVE_AD_ALREADY_RENDERED)
            return
        }

        val view = TDNativeView(context, this)
        nativeView = view
        createEventListener().onRenderSuccess(view)
    }
}
