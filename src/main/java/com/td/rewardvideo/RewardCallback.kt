package com.td.rewardvideo

import com.td.out.TDRewardVideoEventListener

/** The reward activity's events; doReward once the video has been watched. */
interface RewardCallback : TDRewardVideoEventListener {
    fun doReward()
}
