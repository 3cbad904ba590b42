/*
 * Turns one cached banner bean into a banner ad that can reload itself in place. onBind builds a
 * single TDBannerView and renders the current bean into it. The view sends show, dismiss, click
 * and detach events to the listener from createEventListener, which reports tracking events and
 * starts or stops the refresher. When a refresh load succeeds, the new bean replaces the current
 * one and is rendered into the same view, so later events and size queries read the replacement.
 * Video start and end callbacks from the view also stop and restart refreshing.
 */
package com.td.banner

import android.view.View
import com.td.common.utils.LogUtil
import com.td.core.TDError
import com.td.core.base.ad.BaseAd
import com.td.core.base.ad.BaseAdEventListener
import com.td.core.cache.entity.TDBannerBean
import com.td.core.context.AppContext
import com.td.core.track.TrackReporter
import com.td.out.TDBanner
import com.td.out.TDBannerConfig
import com.td.out.VideoListener

internal class BannerAdImpl(
    bean: TDBannerBean,
    config: TDBannerConfig
): BaseAd<TDBannerBean, TDBannerConfig, BaseAdEventListener>(bean, config)  , TDBanner, VideoListener {

    /**
     * Created on the first onBind and reused for every later refresh; destroy, getAdView and the
     * refresh check all read it, so they expect onBind to have run.
     */
    private lateinit var bannerView: TDBannerView

    @Deprecated(message = "DO NOT invoke this method directly. This is for internal use only.")
    override fun destroy() {
        // Refreshing is stopped first, since a refresh result is rendered into this same view.
        refresher.stopRefresh("destroy")
        bannerView.release()
    }

    /**
     * Receives only the results of refresh loads; it sits above refresher because refresher's
     * initializer passes it in and properties are initialized in declaration order.
     */
    private val loadListener = object : BannerLoader.BannerLoadListener {
        override fun onLoaderLoadSuccess(bean: TDBannerBean) {
            LogUtil.d("banner刷新请求成功, placementId: ${bean.unitId} requestId: ${bean.id}")
            // The bean is swapped first so onBind and every later event, log and size query use
            // the refreshed ad.
            this@BannerAdImpl.bean = bean
            onBind(bean)
        }

        override fun onLoaderLoadFail(what: String, error: TDError) {
            // A failed refresh leaves the current bean and view unchanged, so the logged ids are
            // those of the ad still on screen.
            LogUtil.w("banner刷新请求失败, placementId: ${bean.unitId} requestId: ${bean.id}")
        }
    }

    // Refresh is skipped while the banner is not visible or a video is playing
    private val refresher =
        RefreshableBannerLoader(strategy?.refreshable() ?: false,
            (strategy?.refreshPacing?:5).toLong()*1000, bean.unitId, config, loadListener) {
            // The interval above is refreshPacing times 1000, falling back to 5, so 5000 when no
            // strategy is set; refreshing is on only if the strategy enables it.
            !bannerView.isAdVisible() || bannerView.videoController.isVideoPlaying()
        }

    /**
     * Each call returns a new listener, but onBind calls it only when it creates the view; the
     * listener reads the outer bean at event time, so after a refresh it reports the replacement.
     */
    override fun createEventListener(): BannerViewListener {
        return object : BannerViewListener {
            override fun onAdShowed() {
                // A full show starts the refresh cycle, deletes the shown bean from the cache so
                // it is not served again, and reports the effective impression before the external
                // listener hears of it.
                refresher.startRefresh("onAdShowed")
                LogUtil.d("展示成功，删除banner缓存，删除结果为${BannerBeanDao.deleteBean(bean.id, bean.unitId)}，" +
                        " placementId: ${bean.unitId}, unitId: ${bean.id}")
                LogUtil.i("banner on ad showed, placementId is ${bean.unitId}")
                TrackReporter.reportAdEvent("EFFECTIVE_IMPRESSION", bean)
                trackImpression()
                getEventListener()?.onAdShowed()
            }

            override fun onAdNotFullyShow() {
                // A partial show only reports IMPRESSION; it neither starts refreshing nor
                // notifies the external listener.
                TrackReporter.reportAdEvent("IMPRESSION", bean)
            }

            override fun onAdNotFirstTimeShown() {
                // Later shows of the same banner resume refreshing without reporting another
                // impression.
                refresher.startRefresh("onAdNotFirstTimeShown")
            }

            override fun onAdDismissed() {
                // Dismiss and detach both stop refreshing, so a banner that is gone does not keep
                // loading.
                refresher.stopRefresh("onAdDismissed")
                LogUtil.i("banner on ad dismissed, placementId is ${bean.unitId}")
                TrackReporter.reportAdEvent("CLOSE", bean)
                getEventListener()?.onAdDismissed()
            }

            override fun onAdClicked() {
                LogUtil.i("banner on ad clicked, placementId is ${bean.unitId}")
                TrackReporter.reportAdEvent("CLICK", bean)
                trackClick(AppContext.context)
                getEventListener()?.onAdClicked()
            }

            override fun onAdDetachedFromWindow() {
                refresher.stopRefresh("onAdDetachedFromWindow")
            }

        }
    }

    @Deprecated(message = "DO NOT use this view directly. This is for internal use only.",
        replaceWith = ReplaceWith("TDBannerAdView", "com.td.out.TDBannerAdView"))
    override fun getAdView(): View {
        return bannerView
    }

    override fun getAdHeight(): Double {
        // Size comes from the current bean, so it can change after a refresh.
        return bean.height
    }

    override fun getAdWidth(): Double {
        return bean.width
    }

    override fun onBind(bean: TDBannerBean) {
        // The view is built only once; binds from later refreshes only render the new bean into
        // it.
        if (!::bannerView.isInitialized) {
            bannerView = TDBannerView(AppContext.context, bean.unitId, createEventListener())
            bannerView.videoListener = this
        }
        bannerView.render(bean)
    }

    override fun onVideoEnd() {
        super<VideoListener>.onVideoEnd()
        // Video end resumes the refreshing that video start stopped; pause and resume below leave
        // the refresher alone, and the refresh check on isVideoPlaying covers them.
        refresher.startRefresh("onVideoEnd")
    }

    override fun onVideoStart(start: Boolean) {
        super<VideoListener>.onVideoStart(start)
        refresher.stopRefresh("onVideoStart")
    }

    override fun onVideoPause() {
        super<VideoListener>.onVideoPause()
    }

    override fun onVideoResume() {
        super<VideoListener>.onVideoResume()
    }

    override fun onVideoMute(mute: Boolean) {
        super<VideoListener>.onVideoMute(mute)
    }
}
