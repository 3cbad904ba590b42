/*
 * Native-ad loader built on VastAdLoader. It parses the raw JSON into a TDNativeBean bound to this
 * unitId and uses the shared NativeBeanDao object for storage. Its prepareBean lets a bean that
 * already has media succeed at once, without the base preparation.
 */
package com.td.nativead

import com.td.core.TDError
import com.td.core.base.load.BaseAdLoader
import com.td.core.base.load.VastAdLoader
import com.td.core.cache.entity.TDNativeBean
import com.td.out.TDNativeConfig

internal class NativeLoader(
    unitId: String,
    request: TDNativeConfig,
    loaderListener: BaseAdLoader.LoaderLoadListener<TDNativeBean>,
    cacheEnabled: Boolean
) : VastAdLoader<TDNativeBean, TDNativeConfig, NativeBeanDao>(
    unitId,
    request,
    loaderListener,
    cacheEnabled
) {
    var isMediaCached = false
    /**
     * The bean is filled from the raw JSON and tied to this loader's unit.
     */
    override fun parseBean(jsonStr: String): TDNativeBean {
        val bean = TDNativeBean()
        bean.parseFromJson(unitId, jsonStr)
        return bean
    }

    override fun getDao(): NativeBeanDao {
        // The same NativeBeanDao object is returned for every loader instance.
        return NativeBeanDao
    }

    override fun prepareBean(
        bean: TDNativeBean,
        successCallback: (TDNativeBean) -> Unit,
        failCallback: (TDError, Boolean) -> Unit
    ) {
        // A bean with non-empty media succeeds at once. Empty media falls through to the base VAST
        // preparation, which may report through failCallback.
        if (bean.media.isNotEmpty()) {
            successCallback(bean)
        } else {
            super.prepareBean(bean, successCallback, failCallback)
        }
    }

    interface NativeLoadListener : BaseAdLoader.LoaderLoadListener<TDNativeBean>
}
