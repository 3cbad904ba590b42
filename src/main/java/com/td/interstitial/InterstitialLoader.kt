/*
 * Loads interstitial ads through the VAST loader base. This class supplies three things: parsing
 * of the response JSON into TDInterstitialBean, the shared InterstitialCacheDao for caching, and a
 * preparation step. Beans that carry inline adm markup only get their image preloaded before
 * success is reported. All other beans go through the base class's preparation.
 */
package com.td.interstitial

import com.td.core.TDError
import com.td.core.base.load.BaseAdLoader
import com.td.core.base.load.VastAdLoader
import com.td.core.cache.entity.TDInterstitialBean
import com.td.out.TDInterstitialConfig

/**
 * 在此类中根据request参数去加载插屏广告
 */
class InterstitialLoader(
        unitId: String,
        request: TDInterstitialConfig,
        loaderListener: BaseAdLoader.LoaderLoadListener<TDInterstitialBean>,
        isCacheEnabled: Boolean
) : VastAdLoader<TDInterstitialBean, TDInterstitialConfig, InterstitialCacheDao>(unitId, request, loaderListener, isCacheEnabled) {
    /**
     * 将返回的json解析为[TDInterstitialBean]
     */
    override fun parseBean(jsonStr: String): TDInterstitialBean {
        return TDInterstitialBean().apply {
            // The label is needed because `this` inside apply is the new bean. It makes sure the
            // loader's unitId, not a bean property, is passed to parseFromJson.
            parseFromJson(this@InterstitialLoader.unitId, jsonStr)
        }
    }

    override fun getDao(): InterstitialCacheDao = InterstitialCacheDao

    override fun prepareBean(bean: TDInterstitialBean, successCallback: (TDInterstitialBean) -> Unit, failCallback: (TDError, adsEmpty: Boolean) -> Unit) {
        // isNotBlank means an adm made only of whitespace still takes the base-class path.
        if (bean.adm.isNotBlank()) {
            // adm不为空时直接加载adm
            preloadImage(bean, { successCallback(bean) }, failCallback)
        } else super.prepareBean(bean, successCallback, failCallback)
    }

    /**
     * Adds no members. It only names the base loader listener for interstitial beans.
     */
    interface InterstitialLoadListener : BaseAdLoader.LoaderLoadListener<TDInterstitialBean>
}
