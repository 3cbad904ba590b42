/*
 * Loads reward-video ads through the VAST loader base and supplies the parts specific to this
 * format: a fixed video size in the request, JSON parsing into a TDRewardVideoBean, and
 * RewardVideoDao as the cache store.
 */
package com.td.rewardvideo

import com.td.core.base.load.BaseAdLoader
import com.td.core.base.load.VastAdLoader
import com.td.core.cache.entity.TDRewardVideoBean
import com.td.out.TDRewardVideoConfig

class RewardVideoLoader(unitId: String, request: TDRewardVideoConfig, loaderListener: BaseAdLoader.LoaderLoadListener<TDRewardVideoBean>, isFromSelf: Boolean) : VastAdLoader<TDRewardVideoBean, TDRewardVideoConfig, RewardVideoDao>(unitId, request, loaderListener, isFromSelf) {
    interface RewardVideoLoadListener : BaseAdLoader.LoaderLoadListener<TDRewardVideoBean>

    protected override fun createRequestParams(): Map<String, Any> {
        val map = HashMap<String, Any>()
        /**
         * Every load asks for a 320 by 480 video; the key videoHigh is sent as spelled.
         */
        map["videoWidth"] = 320
        map["videoHigh"] = 480
        return map
    }

    protected override fun parseBean(jsonStr: String): TDRewardVideoBean {
        val rewardVideoBean = TDRewardVideoBean()
        // The parsed bean is tied to this loader's unitId, which is the value RewardVideoDao looks
        // it up by.
        rewardVideoBean.parseFromJson(unitId, jsonStr)
        return rewardVideoBean
    }

    protected override fun getDao(): RewardVideoDao {
        return RewardVideoDao
    }
}
