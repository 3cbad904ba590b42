/*
 * Caches native-ad beans in the cache database, keyed by the pair of id and unit id, through the
 * generic BeanDao helpers. Each selection lambda gives its values in the same order as the
 * method's @Parameter columns. TDNativeAd deletes a bean here once it has been fully shown.
 */
package com.td.nativead

import com.td.common.iso.annotation.Parameter
import com.td.core.base.load.BeanDao
import com.td.core.cache.CacheDatabase
import com.td.core.cache.entity.TDNativeBean

internal object NativeBeanDao : BeanDao<TDNativeBean>(CacheDatabase.getInstance()) {

    override fun saveBean(
        bean: TDNativeBean,
        @Parameter(columnName = "id") id: String,
        @Parameter(columnName = "unit_id") unitId: String
    ) {
        // The existence check chooses between insert and update, so saving the same id and unit id
        // twice rewrites one row instead of adding a second.
        if (findBeanByUnit(id, unitId) == null) {
            insert(bean)
        } else {
            val selection = { arrayOf<Any?>(id, unitId) }
            update(bean, selection, null)
        }
    }

    override fun findBeanByUnit(
        @Parameter(columnName = "id") id: String,
        @Parameter(columnName = "unit_id") unitId: String
    ): TDNativeBean? {
        val selection = { arrayOf<Any?>(id, unitId) }
        // The last argument caps the result at one row, and an empty list becomes null.
        return select(TDNativeBean::class.java, selection, null, "", 1)
            .takeIf { it.isNotEmpty() }?.get(0)
    }

    override fun findBean(@Parameter(columnName = "unit_id") unitId: String): TDNativeBean? {
        val selection = { arrayOf<Any?>(unitId) }
        val order = "cache_time DESC"
        // Matches on unit id alone and sorts by cache_time descending, so when a unit has several
        // cached beans the newest one is returned.
        return select(TDNativeBean::class.java, selection, { arrayOf("=") }, order, null)
            .takeIf { it.isNotEmpty() }?.get(0)
    }

    override fun deleteBean(
        @Parameter(columnName = "id") id: String,
        @Parameter(columnName = "unit_id") unitId: String
    ): Boolean {
        val selection = { arrayOf<Any?>(id, unitId) }
        // Returns true only when at least one row was removed, so deleting a bean that is not
        // cached returns false.
        return delete(TDNativeBean::class.java, selection, null) > 0
    }
}
