/*
 * Caches splash beans in the shared cache database, keyed by an id and a unit id. findBean looks
 * up by unit id alone and takes the first row of a cache_time-descending query. findBeanByUnit
 * matches both keys, and saveBean uses it to choose between insert and update. SplashAd calls
 * deleteBean once an ad is shown.
 */
package com.td.splash

import com.td.common.iso.annotation.Parameter
import com.td.core.base.load.BeanDao
import com.td.core.cache.CacheDatabase
import com.td.core.cache.entity.TDSplashBean

internal object SplashDao :
    BeanDao<TDSplashBean>(CacheDatabase.getInstance()) {

    override fun findBean(@Parameter(columnName = "unit_id") unitId: String): TDSplashBean? {
        // Rows are sorted by cache_time descending, so index 0 is the row with the highest
        // cache_time for this unit; no match gives null.
        val splashBeanList = select(TDSplashBean::class.java, { arrayOf(unitId) },
            { arrayOf("=") }, "cache_time DESC", null)
        if (splashBeanList.isNotEmpty()) {
            return splashBeanList[0]
        }
        return null
    }

    // Deletes the cached bean matching id and unit id; true if any row was removed.
    override fun deleteBean(@Parameter(columnName = "id") id: String, @Parameter(columnName = "unit_id") unitId: String): Boolean {
        val delete = delete(TDSplashBean::class.java, { arrayOf(id, unitId) }, null)
        return delete > 0
    }

    override fun saveBean(bean: TDSplashBean, @Parameter(columnName = "id") id: String,
                              @Parameter(columnName = "unit_id") unitId: String) {
        // Checking first means a repeated save for the same id and unit id updates the existing
        // row instead of inserting a second one.
        val dbSource = findBeanByUnit(id, unitId)
        if (dbSource == null) {
            insert(bean)
        } else {
            update(bean, { arrayOf(id, unitId) }, null)
        }
    }

    override fun findBeanByUnit(@Parameter(columnName = "id") id: String, @Parameter(columnName = "unit_id") unitId: String): TDSplashBean? {
        val splashBeanList = select(TDSplashBean::class.java, { arrayOf(id, unitId) },
            null, "", 1)
        if (splashBeanList.isNotEmpty()) {
            return splashBeanList[0]
        }
        return null
    }

}
