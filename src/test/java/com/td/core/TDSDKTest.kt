/*
 * Tests SDK start-up. A successful init through the test server stores a strategy whose bid and
 * crash addresses point at that server, and it sends the application id in the settings request.
 * Init with a config that has no app id fails through the callback with APP_ID_IS_EMPTY.
 */
package com.td.core

import com.td.TDTestServer
import com.td.core.setting.SettingManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TDSDKTest {
    /**
     * Sends Robolectric log output to standard out so SDK logs appear in the test output.
     */
    init {
        ShadowLog.stream = System.out
    }

    @Test
    fun initFetchesSettingsAndCallsBack() {
        assertTrue(TDTestServer.init())
        assertTrue(TDSDK.isInitialized())
        val strategy = SettingManager.getStrategy()
        assertNotNull(strategy)
        assertEquals("${TDTestServer.server.baseUrl}/bid", strategy!!.bidUrl)
        assertEquals("${TDTestServer.server.baseUrl}/crash", strategy.crashUrl)
        // The settings request body must carry applicationId 1001; optInt yields 0 when the field
        // is absent, so a missing id fails this check.
        assertTrue(TDTestServer.server.requests().any { it.path == "/settings" && it.json().optInt("applicationId") == 1001 })
    }

    @Test
    fun initWithoutAppIdFails() {
        val latch = CountDownLatch(1)
        var error: TDError? = null
        // A config built with no fields set has no app id; the callback may come from another
        // thread, so a latch waits for it.
        TDSDK.init(RuntimeEnvironment.getApplication(), TDConfig.Builder().build(), object : TDSDK.InitCallback {
            override fun onSDKInitSuccess() = latch.countDown()

            override fun onSDKInitFail(e: TDError) {
                error = e
                latch.countDown()
            }
        })
        // Fails if neither callback arrives within five seconds.
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        assertEquals(TDError.APP_ID_IS_EMPTY, error)
    }
}
