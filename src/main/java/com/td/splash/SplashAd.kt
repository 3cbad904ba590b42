package com.td.splash

import android.view.View
import com.td.common.utils.LogUtil
import com.td.core.TDError
import com.td.core.base.ad.BaseAd
import com.td.core.cache.entity.TDSplashBean
import com.td.core.context.AppContext
import com.td.core.track.TrackReporter
import com.td.out.TDSplash
import com.td.out.TDSplashConfig
import com.td.out.TDSplashEventListener

internal class SplashAd(
    bean: TDSplashBean, config: TDSplashConfig
) : BaseAd<TDSplashBean, TDSplashConfig, TDSplashEventListener>
(bean, config), TDSplash {

    private lateinit var splashView: TDSplashView

    override fun onBind(bean: TDSplashBean) {
        // Each bind builds a fresh view wired to this ad. getAdView depends on it having run. onBind runs in the
        // base constructor, so the field is lateinit: an initializer would run later and clear it.
        splashView = TDSplashView(AppContext.context, this)
    }

    override fun createEventListener(): SplashInteractionListener {
        return object : SplashInteractionListener {
            override fun onAdClicked() {
                LogUtil.i("splash on ad clicked, placementId is ${bean.unitId}")
                TrackReporter.reportAdEvent("CLICK", bean)
                trackClick(AppContext.context)
                getEventListener()?.onAdClicked()
            }

            override fun onAdDismissed() {
                LogUtil.i("splash on ad dismissed, placementId is ${bean.unitId}")
                TrackReporter.reportAdEvent("CLOSE", bean)
                getEventListener()?.onAdDismissed()
            }

            override fun onAdNotFullyShow() {
                // A partial show only reports IMPRESSION. It skips trackImpression and never
                // reaches the public listener.
                TrackReporter.reportAdEvent("IMPRESSION", bean)
            }

            override fun onAdShowed() {
                // Building this log message calls deleteBean, which deletes the cached bean.
                // Removing the log line would leave a shown ad in the cache.
                LogUtil.d("展示成功，删除splash缓存，删除结果为${SplashDao.deleteBean(bean.id, bean.unitId)}， placementId: ${bean.unitId}, unitId: ${bean.id}")
                LogUtil.i("splash on ad showed, placementId is ${bean.unitId}")
                TrackReporter.reportAdEvent("EFFECTIVE_IMPRESSION", bean)
                trackImpression()
                getEventListener()?.onAdShowed()
            }

            override fun onAdShowedFail(error: TDError) {
                LogUtil.w("splash on ad showed failed, placementId is ${bean.unitId}")
                getEventListener()?.onAdShowedFail(error)
            }
        }
    }

    override fun getAdView(): View {
        // Throws if called before onBind has created the view.
        return splashView
    }

}
