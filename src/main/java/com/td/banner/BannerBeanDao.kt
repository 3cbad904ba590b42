/*
 * Stores banner beans in the shared cache database, keyed by the pair of bean id and unit id, with
 * column names taken from the Parameter annotations. BannerLoader reaches it through getDao, and
 * BannerAdImpl deletes a bean once it has been fully shown.
 */
package com.td.banner

import com.td.common.iso.annotation.Parameter
import com.td.core.base.load.BeanDao
import com.td.core.cache.CacheDatabase
import com.td.core.cache.entity.TDBannerBean

object BannerBeanDao: BeanDao<TDBannerBean>(CacheDatabase.getInstance()) {

    override fun saveBean(
        bean: TDBannerBean,
        @Parameter(columnName = "id") id: String,
        @Parameter(columnName = "unit_id") unitId: String
    ) {
        // Acts as an upsert: it inserts when no row matches both id and unit id, and otherwise
        // updates that row.
        if (findBeanByUnit(id, unitId) == null) {
            insert(bean)
        } else {
            update(bean, { arrayOf(id, unitId) }, null)
        }
    }

    override fun findBeanByUnit(
        @Parameter(columnName = "id") id: String,
        @Parameter(columnName = "unit_id") unitId: String
    ): TDBannerBean? {
        // Matches on id and unit id, with no ordering and a limit of 1; an empty result gives
        // null.
        return select(
            TDBannerBean::class.java,
            { arrayOf(id, unitId) },
            null,
            "",
            1
        ).getOrNull(0)
    }

    override fun findBean(@Parameter(columnName = "unit_id") unitId: String): TDBannerBean? {
        // Matches on unit id alone and orders by cache_time DESC, so it returns the newest cached
        // bean for the unit, or null if there is none.
        return select(
            TDBannerBean::class.java,
            { arrayOf(unitId) },
            { arrayOf("=") },
            "cache_time DESC",
            null
        ).getOrNull(0)
    }

    // Deletes the cached bean; returns whether any row was removed
    override fun deleteBean(
        @Parameter(columnName = "id") id: String,
        @Parameter(columnName = "unit_id") unitId: String
    ): Boolean {
        return (delete(TDBannerBean::class.java, { arrayOf(id, unitId) }, null) > 0)
    }
}
