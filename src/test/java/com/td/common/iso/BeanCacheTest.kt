/*
 * Checks the interstitial bean store against a Robolectric application. Beans are saved per id and
 * unit, and a second save under the same id replaces the first. A lookup by unit alone returns the
 * newest bean, and a delete reports whether anything was removed.
 */
package com.td.common.iso

import com.td.core.cache.entity.TDInterstitialBean
import com.td.core.context.AppContext
import com.td.interstitial.InterstitialCacheDao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BeanCacheTest {
    /**
     * Builds a bean for the shared unit; cacheEnd sets cacheEndTime, so the beans below differ in
     * both save order and expiry.
     */
    private fun bean(id: String, adm: String, cacheEnd: Long) = TDInterstitialBean().apply {
        this.id = id
        unitId = "unit-cache"
        this.adm = adm
        cacheEndTime = cacheEnd
    }

    @Test
    fun beansAreSavedUpdatedFoundNewestFirstAndDeleted() {
        // The store needs the application context before any call, so this runs first.
        AppContext.init(RuntimeEnvironment.getApplication())
        val dao = InterstitialCacheDao
        dao.saveBean(bean("a", "<p>a</p>", 1000), "a", "unit-cache")
        dao.saveBean(bean("b", "<p>b</p>", 2000), "b", "unit-cache")
        // Saving a again under the same id and unit replaces its markup rather than adding a
        // second row, as the next assert shows.
        dao.saveBean(bean("a", "<p>a2</p>", 3000), "a", "unit-cache")
        assertEquals("<p>a2</p>", dao.findBeanByUnit("a", "unit-cache")!!.adm)
        // a was saved last and now carries the largest cacheEndTime (3000 against 2000), so it is
        // the bean found for the unit.
        assertEquals("a", dao.findBean("unit-cache")!!.id)
        assertNull(dao.findBeanByUnit("a", "other-unit"))
        assertTrue(dao.deleteBean("a", "unit-cache"))
        // A second delete of the same key returns false, since nothing is left to remove.
        assertFalse(dao.deleteBean("a", "unit-cache"))
        assertEquals("b", dao.findBean("unit-cache")!!.id)
    }
}
