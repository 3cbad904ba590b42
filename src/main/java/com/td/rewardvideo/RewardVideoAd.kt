/*
 * Wraps a cached reward-video bean as a showable ad. show() reports a show event, hands this
 * instance to TDRewardVideoActivity through a static setter, then launches that activity. Playback
 * events come back through the RewardVideoEventForwarder built by createEventListener. Each
 * forwarder method reports its event to TrackReporter before passing it on to the publisher's
 * listener, if one is set. At the reward point, doReward builds the reward item from the strategy
 * and either grants it at once or first confirms it through a server callback. The static setter
 * is called before startActivity, so the activity has this ad when it starts.
 */
package com.td.rewardvideo

import android.content.Context
import android.content.Intent
import com.safedk.android.utils.Logger
import com.td.common.nohttp.rest.Response
import com.td.common.utils.LogUtil
import com.td.core.TDError
import com.td.core.base.ad.BaseAd
import com.td.core.cache.entity.TDRewardVideoBean
import com.td.core.context.AppContext
import com.td.core.http.BidRequestParams
import com.td.core.http.DataCallback
import com.td.core.http.HttpClient
import com.td.core.setting.SettingManager
import com.td.core.track.TrackReporter
import com.td.out.TDRewardItem
import com.td.out.TDRewardVideo
import com.td.out.TDRewardVideoConfig
import com.td.out.TDRewardVideoEventListener

class RewardVideoAd(bean: TDRewardVideoBean, config: TDRewardVideoConfig) : BaseAd<TDRewardVideoBean, TDRewardVideoConfig, TDRewardVideoEventListener>(bean, config), TDRewardVideo {
    /**
     * Each ad gets its own forwarder; as an inner class it reads this ad's bean, strategy and
     * listener.
     */
    override fun createEventListener(): RewardCallback = RewardVideoEventForwarder()

    override fun onBind(bean: TDRewardVideoBean) {}

    override fun show() {
        TrackReporter.reportAdEvent("AD_SHOW", bean)
        TDRewardVideoActivity.setStaticRewardVideoAdImpl(this)
        val context = AppContext.context
        // The NEW_TASK flag lets a non-Activity context start the activity.
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, Intent(context, TDRewardVideoActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    // Confirms the reward with the strategy's callback URL before it is granted.
    private fun callServerReward(onSuccess: () -> Unit, onFail: () -> Unit) {
        val strategy = SettingManager.getStrategy()
        if (strategy != null) {
            // The request merges this ad's bean id, unit id and configured user id into the shared
            // bid request parameters. Code errors and failed requests both lead to onFail. Any
            // successful response counts as confirmation, whatever its body holds.
            HttpClient.request(strategy.callbackUrl, BidRequestParams.INSTANCE.mergeParams(HashMap<String, Any?>().apply {
                put("requestId", bean.id)
                put("placementId", bean.unitId)
                put("userId", getConfig().userId)
            }), object : DataCallback() {
                override fun onCodeError(what: Int, response: Response<String>?) {
                    onFail()
                }

                override fun onRequestFailed(what: Int, response: Response<String>?) {
                    onFail()
                }

                override fun onRequestSucceed(what: Int, data: String) {
                    onSuccess()
                }
            })
        }
    }

    @Deprecated("Always return true once you obtain the TDRewardVideo instance.")
    override fun isReady(): Boolean = true

    inner class RewardVideoEventForwarder : RewardCallback {
        override fun onAdShowed() {
            LogUtil.i("reward video on ad showed, placementId is " + bean.unitId)
            TrackReporter.reportAdEvent("AD_SHOW_SUCCESS", bean)
            TrackReporter.reportAdEvent("EFFECTIVE_IMPRESSION", bean)
            trackImpression()
            // After a successful show, the cached row is deleted by id and unit id, so findBean no
            // longer returns this ad; the delete result is only logged.
            LogUtil.d("展示成功，删除rewardvideo缓存，删除结果为" + RewardVideoDao.deleteBean(bean.id, bean.unitId) + "， placementId: " + bean.unitId + ", unitId: " + bean.id)
            getEventListener()?.onAdShowed()
        }

        override fun onAdShowedFail(error: TDError) {
            LogUtil.d("reward video on ad showed fail")
            TrackReporter.reportAdEvent("AD_SHOW_FAIL", bean)
            getEventListener()?.onAdShowedFail(error)
        }

        override fun onRewardedSuccess(rewardItem: TDRewardItem) {
            LogUtil.i("reward video on reward success, placementId is " + bean.unitId + ", rewardItem: " + rewardItem.itemName + " " + rewardItem.itemNumber)
            TrackReporter.reportAdEvent("REWARD_SUCCESS", bean)
            getEventListener()?.onRewardedSuccess(rewardItem)
        }

        override fun onRewardedFail() {
            LogUtil.i("reward video on reward failed, placementId is " + bean.unitId)
            TrackReporter.reportAdEvent("REWARD_FAIL", bean)
            getEventListener()?.onRewardedFail()
        }

        override fun onAdClicked() {
            LogUtil.i("reward video on ad clicked, placementId is " + bean.unitId)
            TrackReporter.reportAdEvent("CLICK", bean)
            trackClick(AppContext.context)
            getEventListener()?.onAdClicked()
        }

        override fun onAdDismissed() {
            LogUtil.i("reward video on ad dismissed, placementId is " + bean.unitId)
            TrackReporter.reportAdEvent("CLOSE", bean)
            getEventListener()?.onAdDismissed()
        }

        override fun doReward() {
            TrackReporter.reportAdEvent("REWARD", bean)
            // If the strategy or either value is missing, the reward name and number fall back to
            // empty strings.
            val name = strategy?.rewardName ?: ""
            val number = strategy?.rewardNumber ?: ""
            val tdRewardItem = TDRewardItem(name, number)
            LogUtil.d("reward video on rewarded")
            // Only an explicit true routes through callServerReward; null or false grants the
            // reward at once. Either way the outcome goes through this forwarder's own
            // onRewardedSuccess or onRewardedFail, so REWARD_SUCCESS or REWARD_FAIL is reported
            // before the listener hears it.
            if (strategy?.isServerCallback == true) {
                callServerReward({ onRewardedSuccess(tdRewardItem) }, { onRewardedFail() })
            } else {
                onRewardedSuccess(tdRewardItem)
            }
        }
    }

    companion object {
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context?, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if(intent == null) {
                return
            }
            context!!.startActivity(intent)
        }
    }
}
