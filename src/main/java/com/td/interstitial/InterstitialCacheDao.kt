/*
 * Keeps one shared data-access object over CacheDatabase for interstitial beans, keyed by the id
 * and unit_id columns. The Parameter annotations tell the BeanDao query helpers which column each
 * argument matches. saveBean is an upsert that calls findBeanByUnit first. findBean picks the
 * newest row for a placement, and deleteBean removes a row once it has been shown.
 */
package com.td.interstitial

import com.td.common.iso.annotation.Parameter
import com.td.core.base.load.BeanDao
import com.td.core.cache.CacheDatabase
import com.td.core.cache.entity.TDInterstitialBean

object InterstitialCacheDao : BeanDao<TDInterstitialBean>(CacheDatabase.getInstance()) {


    /**
     * Sorts by cache_time DESC and returns the first row. For example, if one unit_id has rows
     * cached at times 100 and 200, the row from 200 is returned. With no matching row, it returns
     * null.
     */
    override fun findBean(@Parameter(columnName = "unit_id") unitId: String): TDInterstitialBean? {
        val list: List<TDInterstitialBean> =
            select(TDInterstitialBean::class.java, { arrayOf(unitId) }, { arrayOf("=") }, "cache_time DESC", null)
        if(list.isNotEmpty()) {
            return list[0]
        }
        return null
    }

    // 删除指定id和unit_id的缓存，返回是否有记录被删除
    override fun deleteBean(
        @Parameter(columnName = "id") id: String,
        @Parameter(columnName = "unit_id") unitId: String
): Boolean = (
        delete(TDInterstitialBean::class.java, { arrayOf(id, unitId) }, null) > 0
        )

    override fun saveBean(
        bean: TDInterstitialBean,
        @Parameter(columnName = "id") id: String,
        @Parameter(columnName = "unit_id") unitId: String
) {
        // Inserts when no row matches both id and unit_id. Otherwise it overwrites the matching
        // row with the new bean.
        val cachedBean = findBeanByUnit(id, unitId)
        if(cachedBean == null) {
            insert(bean)
        } else {
            update(bean, { arrayOf(id, unitId) }, null)
        }
    }


    /**
     * Matches on both id and unit_id, with a limit of 1 and no ordering. It returns null when
     * nothing matches.
     */
    override fun findBeanByUnit(
        @Parameter(columnName = "id") id: String,
        @Parameter(columnName = "unit_id") unitId: String
): TDInterstitialBean? {
        val list: List<TDInterstitialBean> =
            select(TDInterstitialBean::class.java, { arrayOf(id, unitId) }, null, "", 1)
        if(list.isNotEmpty()) {
            return list[0]
        }
        return null
    }

}
