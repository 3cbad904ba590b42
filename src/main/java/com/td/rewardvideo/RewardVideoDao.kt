/*
 * Stores reward-video beans in the shared cache database, with rows keyed by id and unit id. A
 * lookup by unit alone returns the newest cached entry for that unit. saveBean first looks for an
 * existing id and unit row, then inserts or updates. Deletion reports whether any row was removed.
 */
package com.td.rewardvideo

import com.td.common.iso.annotation.Parameter
import com.td.core.base.load.BeanDao
import com.td.core.cache.CacheDatabase
import com.td.core.cache.entity.TDRewardVideoBean

object RewardVideoDao : BeanDao<TDRewardVideoBean>(CacheDatabase.getInstance()) {
    override fun findBean(@Parameter(columnName = "unit_id") unitId: String): TDRewardVideoBean? {
        // Rows for the unit are sorted by cache_time descending, so element 0 is the most recently
        // cached bean; an empty result gives null.
        val where = select(TDRewardVideoBean::class.java, { arrayOf(unitId) }, { arrayOf("=") }, "cache_time DESC", null)
        if (where.isNotEmpty()) {
            return where[0]
        }
        return null
    }

    // Deletes the cached bean; returns true if at least one row was removed.
    override fun deleteBean(@Parameter(columnName = "id") id: String, @Parameter(columnName = "unit_id") unitId: String): Boolean {
        return delete(TDRewardVideoBean::class.java, { arrayOf(id, unitId) }, null) > 0
    }

    override fun saveBean(bean: TDRewardVideoBean, @Parameter(columnName = "id") id: String, @Parameter(columnName = "unit_id") unitId: String) {
        // An existing row with the same id and unit id is overwritten rather than duplicated.
        if (findBeanByUnit(id, unitId) == null) {
            insert(bean)
        } else {
            update(bean, { arrayOf(id, unitId) }, null)
        }
    }

    override fun findBeanByUnit(@Parameter(columnName = "id") id: String, @Parameter(columnName = "unit_id") unitId: String): TDRewardVideoBean? {
        // The query is limited to one row with no ordering; it only checks whether that exact id
        // and unit pair exists.
        val where = select(TDRewardVideoBean::class.java, { arrayOf(id, unitId) }, null, "", 1)
        if (where.isNotEmpty()) {
            return where[0]
        }
        return null
    }
}
