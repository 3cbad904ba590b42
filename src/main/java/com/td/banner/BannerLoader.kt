/*
 * Loads banner beans for one unit, stores them through BannerBeanDao and readies each bean before
 * it counts as loaded. HTML banners only need their images preloaded, while all other banners go
 * through the base loader's VAST preparation.
 */
package com.td.banner

import com.td.core.TDError
import com.td.core.base.load.BaseAdLoader
import com.td.core.base.load.VastAdLoader
import com.td.core.cache.entity.TDBannerBean
import com.td.out.TDBannerConfig

internal open class BannerLoader(
    unitId: String,
    request: TDBannerConfig,
    loaderListener: BaseAdLoader.LoaderLoadListener<TDBannerBean>,
    cache: Boolean
) : VastAdLoader<TDBannerBean, TDBannerConfig, BannerBeanDao>(unitId, request, loaderListener, cache) {

    override fun getDao(): BannerBeanDao = BannerBeanDao

    override fun prepareBean(
        bean: TDBannerBean,
        successCallback: (TDBannerBean) -> Unit,
        failCallback: (TDError, Boolean) -> Unit
    ) {
      // A non-blank adm (HTML) needs no VAST; success forwards the original bean.
      if (bean.adm.takeIf { it.isNotBlank() } != null) {
          preloadImage(bean, {
              successCallback(bean)
          }, failCallback)
      } else {
          super.prepareBean(bean, successCallback, failCallback)
      }

    }

    override fun parseBean(jsonStr: String): TDBannerBean {
        // Each response becomes a new bean parsed against this loader's unit id.
        return TDBannerBean().apply { parseFromJson(this@BannerLoader.unitId, jsonStr) }
    }

    /**
     * Fixes the listener type to banner beans; BannerAdImpl's refresh listener implements it.
     */
    interface BannerLoadListener: BaseAdLoader.LoaderLoadListener<TDBannerBean> {
    }
}
