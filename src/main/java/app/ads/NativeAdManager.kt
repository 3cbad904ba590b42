/*
 * Loads one AppLovin MAX native ad into a custom layout and moves it into a container when it is
 * shown. status is the shared state: LOADING blocks new loads and defers shows, LOADED with an ad
 * means ready, and IDLE after a show means the ad has been used. AdSlot drives this class through
 * release, which reloads, and cancel, which shows.
 */
package app.ads

import ad.bidding.AdManager
import ad.bidding.AdSdkManager
import adloader.ActivatableLoader
import adloader.AdEventTracker
import adloader.AdLoader
import adloader.AdState
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.sdk.AppLovinSdkUtils
import com.example.ad_lib.R
import com.example.ad_lib.sdk.enums.AdErrorCode
import com.unity3d.ads.core.extensions.removeViewFromParent
import java.util.UUID
import strings.StringDecoder

/**
 * 原生广告：MAX 原生广告加载到底部（或顶部）的容器里；
 * 位置和边距取自 AdManager.loadCount / adShowCount / sessionCount。
 */
class NativeAdManager : AdLoader(), ActivatableLoader, DefaultLifecycleObserver {
    /**
     * Built on the first load and reused after that; onDestroy drops it, so the next load builds a
     * new one.
     */
    var nativeAdLoader: MaxNativeAdLoader? = null
    var nativeAd: MaxAd? = null
    var nativeAdView: MaxNativeAdView? = null
    var containerView: FrameLayout? = null
    /**
     * Last revenue reported by the MAX revenue listener, passed on when the ad is shown.
     */
    var revenue: Double = 0.0
    /**
     * True from a show until setActive, which notifies the owner only while this is true.
     */
    var isAdActive: Boolean = false
    var isShowPending: Boolean = false

    override fun load(adUnitId: String, tracker: AdEventTracker?) {
        placementId = adUnitId
        owner = tracker
        // Placement and owner are updated before this guard, so a call made during a load only
        // changes where a later reload goes.
        if (status == AdState.LOADING) return
        val activity: Activity? = AdSdkManager.currentActivityRef.get()
        if (activity == null) {
            // With no activity to load in, the fixed error code is reported and status stays as it
            // was.
            val err = AdErrorCode.fromCode(30000001)
            tracker?.onAdLoadStarted(err.code, 0, err.message)
            return
        }
        if (containerView == null) ContainerSetupCoroutine(this).setup()
        status = AdState.LOADING
        startTime = System.currentTimeMillis()
        scheduleTimer()
        // The native-ad listener keeps the tracker that was passed to the load that created the
        // loader.
        val loader = nativeAdLoader ?: MaxNativeAdLoader(adUnitId, activity).also {
            it.setNativeAdListener(NativeAdListener(this, tracker))
            it.setRevenueListener { ad ->
                revenue = ad.revenue
                AdSdkInitializer.logAdRevenue(ad)
            }
            nativeAdLoader = it
        }
        val binder = MaxNativeAdViewBinder.Builder(R.layout.wsdk_native_custom_ad_view)
            .setTitleTextViewId(R.id.title_text_view)
            .setAdvertiserTextViewId(R.id.advertiser_text_view)
            .setBodyTextViewId(R.id.body_text_view)
            .setIconImageViewId(R.id.icon_image_view)
            .setOptionsContentViewGroupId(R.id.options_view)
            .setStarRatingContentViewGroupId(R.id.star_rating_view)
            .setMediaContentViewGroupId(R.id.media_view_container)
            .setCallToActionButtonId(R.id.cta_button)
            .build()
        loader.loadAd(MaxNativeAdView(binder, activity))
        tracker?.trackAdShow()
    }

    override fun isReady(): Boolean = status == AdState.LOADED && nativeAd != null

    fun reload() {
        // Resetting to IDLE lets load pass its LOADING guard; nothing loads while placementId is
        // still null.
        status = AdState.IDLE
        placementId?.let { load(it, owner) }
    }

    /** Shows the loaded ad in the container; a show asked for while loading waits for the load. */
    fun show() {
        val ad = nativeAd
        val view = nativeAdView
        val container = containerView
        if (status == AdState.LOADING) {
            isShowPending = true
            return
        }
        if (!isReady() || ad == null || view == null || container == null) {
            owner?.onAdError(AdErrorCode.fromCode(10000003))
            return
        }
        val params = container.layoutParams as FrameLayout.LayoutParams
        // A loadCount of 1 pins the ad to the top and any other value, for example 2, to the
        // bottom; it is centered horizontally either way.
        params.gravity = (if (AdManager.loadCount == 1) Gravity.TOP else Gravity.BOTTOM) or Gravity.CENTER_HORIZONTAL
        container.layoutParams = params
        // Converts dp to pixels: an adShowCount of 8 gives 8 dp of padding on the left and the
        // right.
        val sidePadding = AppLovinSdkUtils.dpToPx(container.context, AdManager.adShowCount)
        val topBottomPadding = AppLovinSdkUtils.dpToPx(container.context, AdManager.sessionCount)
        container.setPadding(sidePadding, topBottomPadding, sidePadding, topBottomPadding)
        // A view that is still attached to another parent cannot be added, so it is detached
        // first.
        view.removeViewFromParent()
        container.removeAllViews()
        container.addView(view)
        container.visibility = View.VISIBLE
        // IDLE makes isReady false, so a second show fails until the slot reloads.
        status = AdState.IDLE
        isAdActive = true
        // Null ad fields fall back to the decoded default, and every show gets a new random id.
        owner?.trackAdRevenue(
            ad.networkName ?: StringDecoder.decode("", ""),
            revenue,
            ad.format.label ?: StringDecoder.decode("", ""),
            ad.placement ?: StringDecoder.decode("", ""),
            UUID.randomUUID().toString()
        )
    }

    /** Takes the shown ad down; the slot then loads the next one. */
    override fun setActive(active: Boolean) {
        containerView?.removeAllViews()
        containerView?.visibility = View.GONE
        if (isAdActive) {
            isAdActive = false
            owner?.setAdActive(active)
        }
    }

    override fun release() = reload()

    override fun cancel() = show()

    override fun getKey(): String = StringDecoder.decode("", "")

    override fun onDestroy(owner: LifecycleOwner) {
        nativeAdLoader?.destroy()
        nativeAdLoader = null
    }
}
