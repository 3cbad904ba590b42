/*
 * Presents a cached interstitial bean as the public interstitial ad. show() reports an event,
 * stores this instance in a static slot on the video or image activity, and starts that activity.
 * The listener from createEventListener reports tracking events for clicks, dismissals, shows and
 * show failures, then forwards each one to getEventListener() when it is not null. After a
 * successful show, the bean's cache row is deleted, so InterstitialCacheDao.findBean no longer
 * returns it.
 */
package com.td.interstitial

import android.content.Intent
import com.td.common.utils.LogUtil
import com.td.core.TDError
import com.td.core.base.ad.BaseAd
import com.td.core.cache.entity.TDInterstitialBean
import com.td.core.context.AppContext
import com.td.core.track.TrackReporter
import com.td.out.TDInterstitial
import com.td.out.TDInterstitialConfig
import com.td.out.TDInterstitialEventListener

class InterstitialAdImpl(
        bean: TDInterstitialBean,
        config: TDInterstitialConfig
) : BaseAd<TDInterstitialBean, TDInterstitialConfig, TDInterstitialEventListener>(bean, config), TDInterstitial {

    /**
     * Left empty because this class keeps no view state. Rendering is handed to the activity
     * launched by show().
     */
    override fun onBind(bean: TDInterstitialBean) {
    }

    override fun createEventListener(): TDInterstitialEventListener = object : TDInterstitialEventListener {
        override fun onAdClicked() {
            LogUtil.i("inter on ad clicked, placementId is ${bean.unitId}")
            TrackReporter.reportAdEvent("CLICK", bean)
            trackClick(AppContext.context)
            getEventListener()?.onAdClicked()
        }

        override fun onAdDismissed() {
            LogUtil.i("inter on ad dismissed, placementId is ${bean.unitId}")
            TrackReporter.reportAdEvent("CLOSE", bean)
            getEventListener()?.onAdDismissed()
        }

        override fun onAdShowed() {
            LogUtil.i("inter on ad showed, placementId is ${bean.unitId}")
            TrackReporter.reportAdEvent("AD_SHOW_SUCCESS", bean)
            TrackReporter.reportAdEvent("EFFECTIVE_IMPRESSION", bean)
            // The row is removed only after the impression is tracked. A failed show
            // (onAdShowedFail) leaves the cached bean in place.
            trackImpression()
            val deleteResult = InterstitialCacheDao.deleteBean(bean.id, bean.unitId)
            LogUtil.d("展示成功，删除inter缓存，删除结果为${deleteResult}， placementId: ${bean.unitId}, unitId: ${bean.id}")
            getEventListener()?.onAdShowed()
        }

        override fun onAdShowedFail(error: TDError) {
            LogUtil.i("inter on ad showed fail, placementId is ${bean.unitId}")
            TrackReporter.reportAdEvent("AD_SHOW_FAIL", bean)
            getEventListener()?.onAdShowedFail(error)
        }
    }

    override fun show() {
        TrackReporter.reportAdEvent("AD_SHOW", bean)
        val context = AppContext.context
        // Only video creatives use the video activity; every other creative falls through to the
        // image activity. The static instance is set before startActivity so it is already in
        // place when the activity is launched.
        val clazz = when {
            bean.isVideoCreative() -> {
                TDInterstitialVideoActivity.setStaticInterstitialAdImpl(this)
                TDInterstitialVideoActivity::class.java
            }
            else -> {
                TDInterstitialImageActivity.setStaticInterstitialAdImpl(this)
                TDInterstitialImageActivity::class.java
            }
        }
        val intent = Intent(context, clazz)
        // Required because AppContext.context is not necessarily an Activity, and starting an
        // activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("unit_id", bean.unitId)
        context.startActivity(intent)
    }

    /**
     * Always returns true, whatever the state of the bean or the cache.
     */
    @Deprecated("Always return true once you obtain the TDInterstitial instance.")
    override fun isReady(): Boolean = true
}
