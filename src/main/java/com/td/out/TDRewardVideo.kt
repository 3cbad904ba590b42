/*
 * Declares the public rewarded-video API and TDRewardVideoAd, which wraps it. TDRewardVideoAd
 * loads through RewardVideoLoader and builds a RewardVideoAd from each loaded bean. It registers
 * itself as the event forward listener, so show failures and reward results pass through it to the
 * app's TDRewardVideoAdListener.
 */
package com.td.out

import com.td.core.TDError
import com.td.core.base.ad.Ad
import com.td.core.base.ad.BaseAdEventListener
import com.td.core.base.composition.BaseMixedAd
import com.td.core.base.composition.MixedAdListener
import com.td.core.base.load.AdLoadConfig
import com.td.core.cache.entity.TDRewardVideoBean
import com.td.rewardvideo.RewardVideoAd
import com.td.rewardvideo.RewardVideoLoader

interface TDRewardVideo : Ad<TDRewardVideoEventListener> {
    fun show()

    @Deprecated("Always return true once you obtain the TDRewardVideo instance.")
    fun isReady(): Boolean
}

interface TDRewardVideoEventListener : BaseAdEventListener {
    fun onAdShowedFail(error: TDError)

    fun onRewardedSuccess(item: TDRewardItem)

    fun onRewardedFail()
}

interface TDRewardVideoAdListener : MixedAdListener<TDRewardVideoEventListener, TDRewardVideo> {
    fun onAdShowedFail(error: TDError)

    fun onRewardedSuccess(item: TDRewardItem)

    fun onRewardedFail()
}

/** The reward of a watched video, as the settings name it. */
class TDRewardItem(val itemName: String, val itemNumber: String)

/** @param userId the app's user, sent with the server reward callback */
class TDRewardVideoConfig(val userId: String) : AdLoadConfig()

/** Loads a rewarded video for a placement and shows it in its own activity. */
class TDRewardVideoAd(placementId: String, private val config: TDRewardVideoConfig) :
    BaseMixedAd<TDRewardVideoBean, TDRewardVideoEventListener, TDRewardVideo, TDRewardVideoAdListener>(),
    TDRewardVideoEventListener {

    /**
     * Built once per wrapper, with the wrapper itself passed as the listener argument; getLoader
     * hands this same instance to BaseMixedAd.
     */
    private val loader = RewardVideoLoader(placementId, config, this, true)

    override fun getLoader() = loader

    /**
     * Every ad built here shares this wrapper's config, so all of them carry the same userId.
     */
    override fun createAd(bean: TDRewardVideoBean): TDRewardVideo = RewardVideoAd(bean, config)

    override fun getEventForwardListener(): TDRewardVideoEventListener = this

    /**
     * Does nothing when getCurrentAd returns null, and then no callback follows from this call.
     */
    fun show() {
        getCurrentAd()?.show()
    }

    /**
     * Each of these callbacks only forwards to listener; with no listener set, the event is
     * dropped.
     */
    override fun onAdShowedFail(error: TDError) {
        listener?.onAdShowedFail(error)
    }

    override fun onRewardedSuccess(item: TDRewardItem) {
        listener?.onRewardedSuccess(item)
    }

    override fun onRewardedFail() {
        listener?.onRewardedFail()
    }
}
