/*
 * Adds timed reloads to a caching BannerLoader. An AdRefresher.Impl calls this loader's load at
 * each interval unless the interceptor returns true. start and stop do nothing when refreshable is
 * false.
 */
package com.td.banner

import com.td.core.base.AdRefresher
import com.td.core.base.load.BaseAdLoader
import com.td.core.cache.entity.TDBannerBean
import com.td.out.TDBannerConfig

internal class RefreshableBannerLoader(
    private val refreshable: Boolean,
    interval: Long,
    unitId: String,
    request: TDBannerConfig,
    loaderListener: BaseAdLoader.LoaderLoadListener<TDBannerBean>,
    refreshInterceptor: () -> Boolean
) : BannerLoader(unitId, request, loaderListener, true), AdRefresher {

    /**
     * The reload action is this loader's own load, so results reach the loaderListener passed to
     * the constructor.
     */
    private val refresher = AdRefresher.Impl(interval, unitId, ::load, refreshInterceptor)

    override fun isRefreshLoad(): Boolean {
        // Marks every load from this loader as a refresh load.
        return true
    }

    override fun startRefresh(reason: String) {
        if (refreshable.not()) {
            return
        }
        refresher.startRefresh(reason)
    }

    override fun stopRefresh(reason: String) {
        if (refreshable.not()) {
            return
        }
        refresher.stopRefresh(reason)
    }
}
