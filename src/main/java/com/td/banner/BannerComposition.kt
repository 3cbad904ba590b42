/*
 * Ties one caching BannerLoader to the mixed-ad base class. The composition passes itself to the
 * loader as its listener, so the base class receives the load results. createAd then turns each
 * loaded bean into a BannerAdImpl.
 */
package com.td.banner

import com.td.core.base.ad.BaseAdEventListener
import com.td.core.base.composition.BaseMixedAd
import com.td.core.cache.entity.TDBannerBean
import com.td.out.TDBanner
import com.td.out.TDBannerAdListener
import com.td.out.TDBannerConfig

internal class BannerComposition(
    unitId: String,
    private val config: TDBannerConfig,
    private val beforeAdLoaded: (ad: TDBanner) -> Unit,
    private val fListener: BaseAdEventListener
) : BaseMixedAd<TDBannerBean, BaseAdEventListener, TDBanner, TDBannerAdListener>() {

    private val loader = BannerLoader(unitId, config, this, true)

    fun getBanner(): TDBanner? = getCurrentAd()

    override fun getLoader(): BannerLoader = loader

    override fun getEventForwardListener(): BaseAdEventListener {
        return fListener
    }

    override fun createAd(bean: TDBannerBean): TDBanner {
        return BannerAdImpl(bean, config)
    }

    override fun notifyAdLoaded(ad: TDBanner) {
        // The caller's hook runs on the ad before the base class notifies listeners of the load.
        beforeAdLoaded.invoke(ad)
        super.notifyAdLoaded(ad)
    }
}
