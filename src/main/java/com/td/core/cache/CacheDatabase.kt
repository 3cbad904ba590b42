/*
 * Provides the one ad cache database that stores the five ad tables listed in the annotation. The
 * database is built lazily on the first getInstance call, so AppContext.init must already have
 * run: before that, reading AppContext.context throws because the property is lateinit.
 */
package com.td.core.cache

import com.td.common.iso.DatabaseHost
import com.td.common.iso.IsoDatabase
import com.td.common.iso.annotation.Database
import com.td.core.cache.entity.TDBannerBean
import com.td.core.cache.entity.TDInterstitialBean
import com.td.core.cache.entity.TDNativeBean
import com.td.core.cache.entity.TDRewardVideoBean
import com.td.core.cache.entity.TDSplashBean
import com.td.core.context.AppContext

/** The ad cache database shared by the five DAOs. */
@Database(
    name = "td_ad_cache.db", version = 1,
    entities = [TDBannerBean::class, TDInterstitialBean::class, TDNativeBean::class, TDRewardVideoBean::class, TDSplashBean::class]
)
class CacheDatabase : DatabaseHost() {
    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still build a single
         * database instance.
         */
        private val database by lazy { IsoDatabase.DatabaseBuilder(AppContext.context).build(CacheDatabase::class.java) }

        @JvmStatic
        fun getInstance(): CacheDatabase = database
    }
}
