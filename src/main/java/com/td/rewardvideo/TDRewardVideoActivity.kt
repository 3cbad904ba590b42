package com.td.rewardvideo

import android.os.Bundle
import com.td.core.TDError
import com.td.core.video.FullscreenVideoActivity
import com.td.core.video.showFullscreenVideo

/** Shows a rewarded video full screen; watching it to the end earns the reward. */
class TDRewardVideoActivity : FullscreenVideoActivity() {
    private var rewarded = false
    private val shownAd = staticAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ad = shownAd
        val callback = ad?.createEventListener()
        videoView = callback?.let {
            showFullscreenVideo(ad.bean, it, { it.onAdShowedFail(TDError.AD_IS_INVALID); finish() }) {
                if (!rewarded) {
                    rewarded = true
                    it.doReward()
                }
            }
        }
        if (videoView == null) {
            callback?.onAdShowedFail(TDError.AD_IS_INVALID)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing && staticAd === shownAd) {
            staticAd = null
        }
    }

    companion object {
        private var staticAd: RewardVideoAd? = null

        /** The ad cannot travel in the Intent, so show() leaves it here before starting the activity. */
        @JvmStatic
        fun setStaticRewardVideoAdImpl(ad: RewardVideoAd) {
            staticAd = ad
        }
    }
}
