/*
 * Stores a rewarded video ad, which is valid only when its VAST document is non-blank.
 */
package com.td.core.cache.entity

import com.td.common.iso.annotation.Entity
import com.td.core.base.bean.VastAdBean

@Entity(tableName = "td_reward_video")
class TDRewardVideoBean : VastAdBean() {
    override fun isExtraValid(): Boolean = vast.isNotBlank()
}
