/*
 * Receives MAX rewarded-ad callbacks for one RewardedAdAdapter and turns them into adapter state
 * changes and AdEventTracker calls. Load callbacks move status to READY or IDLE and report the
 * time elapsed since adapter.startTime. Display resets rewardGranted and restarts startTime.
 * onUserRewarded sets rewardGranted and sends log and analytics events. onAdHidden reports the
 * reward outcome.
 */
package app.ads

import ad.bidding.AdKeyBuilder
import ad.bidding.AdLogger
import ad.bidding.StringBuilderHelper
import adloader.AdLoader
import adloader.AdState
import android.os.Handler
import android.os.Looper
import app.util.DebugLog
import app.util.ThinkingAnalyticsHelper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.example.ad_lib.sdk.enums.AdErrorCode
import strings.StringDecoder
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID

/**
 * Rewarded 广告监听器。
 * 处理 Rewarded 广告的加载、展示、收益及奖励等回调事件。
 */
class RewardedAdListener(val adapter: RewardedAdAdapter) : MaxRewardedAdListener {

    override fun onAdLoaded(ad: MaxAd) {
        adapter.cancelTimer()
        adapter.status = AdState.READY
        val revenue = ad.revenue
        // A zero revenue from the one network matching the decoded name is raised to 0.1. Any
        // other value passes through unchanged, so 0.0 from a different network stays 0.0.
        adapter.bidPrice = if (StringDecoder.decode("", "") == ad.networkName && 0.0 == revenue) {
            0.1
        } else {
            revenue
        }
        adapter.eventTracker?.onAdLoaded(ad.networkName, AdLoader.toSeconds(System.currentTimeMillis() - adapter.startTime))
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError) {
        adapter.cancelTimer()
        // Returning to IDLE lets the next load get past the adapter's LOADING guard.
        adapter.status = AdState.IDLE
        adapter.eventTracker?.onAdLoadStarted(error.code, AdLoader.toSeconds(System.currentTimeMillis() - adapter.startTime), error.message)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        adapter.rewardGranted = false
        adapter.cancelTimer()
        // A null network name, format label or placement falls back to a fixed string, and each
        // display gets a new random UUID.
        adapter.eventTracker?.trackAdRevenue(
            ad.networkName ?: StringDecoder.decode("", ""),
            adapter.revenue,
            ad.format.label ?: StringDecoder.decode("", ""),
            ad.placement ?: StringDecoder.decode("", ""),
            UUID.randomUUID().toString()
        )
        // Restarts the clock so that later readings of startTime measure from the display rather
        // than from the start of the load.
        adapter.startTime = System.currentTimeMillis()
    }

    override fun onAdClicked(ad: MaxAd) {
        adapter.eventTracker?.trackAdImpression(ad.networkName, adapter.revenue)
    }

    override fun onAdHidden(ad: MaxAd) {
        adapter.cancelTimer()
        if (adapter.rewardGranted) {
            adapter.eventTracker?.setAdActive(true)
        } else {
            // If the reward has not arrived yet, the check runs again 300 ms later and reads
            // rewardGranted at that moment. An onUserRewarded arriving within that window
            // therefore still reports true.
            Handler(Looper.getMainLooper()).postDelayed({
                adapter.eventTracker?.setAdActive(adapter.rewardGranted)
            }, 300)
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        adapter.cancelTimer()
        adapter.status = AdState.IDLE
        // The message joins the ad unit id, the MAX error code and message, and the mediated
        // network's code and message, with fixed fragments between them.
        adapter.eventTracker?.onAdError(AdErrorCode.create(
            10000001,
            "${StringDecoder.decode("", "")}${ad.adUnitId}${StringDecoder.decode("", "")}${error.code}${StringDecoder.decode("", "")}${error.message}${StringDecoder.decode("", "")}${error.getMediatedNetworkErrorCode()}${StringDecoder.decode("", "")}${error.getMediatedNetworkErrorMessage()}"
        ))
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        // Set before the tracker check, so the reward is recorded for onAdHidden even when no
        // tracker is attached.
        adapter.rewardGranted = true
        adapter.eventTracker?.let { tracker ->
            val adUnitId = ad.networkName
            val ecpm = ad.revenue

            val logData = StringBuilderHelper.append("", "", StringBuilder().append(tracker.adContext.getKey()), adUnitId)
                .append(StringDecoder.decode("", "")).append(ecpm)
                .toString()
            DebugLog.logDebug(DebugLog.TAG, logData)

            val adType: String = tracker.adContext.config.type
            val adPosition: String = tracker.adContext.config.adPosition
            AdLogger.log(adPosition, AdKeyBuilder.build("", "", adType, "", ""), "", "", adUnitId)

            if (ThinkingAnalyticsHelper.loggingEnabled) {
                try {
                    val params = JSONObject()
                    params.put(StringDecoder.decode("", ""), adType)
                    params.put(StringDecoder.decode("", ""), adPosition)
                    params.put(StringDecoder.decode("", ""), adUnitId)
                    // Revenue is scaled by 1000, so 0.0025 becomes 2.5.
                    params.put(StringDecoder.decode("", ""), ecpm * 1000)
                    ThinkingAnalyticsHelper.getSdk()?.track(StringDecoder.decode("", ""), params)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // This event is sent only for one ad type and, unlike the block above, does not depend
            // on loggingEnabled.
            if (tracker.adContext.config.type == StringDecoder.decode("", "")) {
                try {
                    val params = JSONObject()
                    params.put(StringDecoder.decode("", ""), ecpm * 1000)
                    ThinkingAnalyticsHelper.getSdk()?.track(StringDecoder.decode("", ""), params)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
