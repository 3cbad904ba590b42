/*
 * Loads splash ads for one unit on top of the shared base loader, with SplashDao as its cache
 * store. It sends fixed request parameters of 720 by 1280 for both the preferred and minimum image
 * size. It parses response JSON into a TDSplashBean tagged with the unit id. Once the image
 * request is issued, it marks itself loaded and reports success.
 */
package com.td.splash

import com.td.core.TDError
import com.td.core.base.load.BaseAdLoader
import com.td.core.cache.entity.TDSplashBean
import com.td.core.context.AppContext
import com.td.out.TDSplashConfig

internal class SplashLoader(
    unitId: String,
    request: TDSplashConfig,
    loaderListener: BaseAdLoader.LoaderLoadListener<TDSplashBean>,
    cacheEnabled: Boolean
) :
    BaseAdLoader<TDSplashBean, TDSplashConfig, SplashDao>(
        unitId,
        request,
        loaderListener,
        cacheEnabled
    ) {

    interface SplashLoadListener : BaseAdLoader.LoaderLoadListener<TDSplashBean>

    override fun getDao(): SplashDao {
        return SplashDao
    }

    /**
     * Starts false and only preloadImage sets it; nothing here resets it.
     */
    private var loaded = false
    override fun createRequestParams(): Map<String, Any> {
        return hashMapOf<String, Any>(
            "imageWidth" to 720,
            "imageHigh" to 1280,
            "imageWidthMin" to 720,
            "imageHighMin" to 1280
        )
    }

    override fun isLoaded(): Boolean {
        return loaded
    }

    override fun parseBean(jsonStr: String): TDSplashBean {
        val bean =
            TDSplashBean()
        bean.parseFromJson(unitId, jsonStr)
        return bean
    }

    override fun preloadImage(
        bean: TDSplashBean,
        successCallback: (bean: TDSplashBean) -> Unit,
        failCallback: (tdError: TDError, isParseError: Boolean) -> Unit
    ) {
        // Success is reported as soon as this chain returns: nothing here waits on the image, and
        // failCallback is never called.
        com.td.common.glide.c.e(AppContext.context)
            .a(bean.imageUrl)
            .V()
        loaded = true
        successCallback(bean)
    }
}
