/*
 * Checks that after init an uncaught exception on a background thread is reported to the crash
 * address, with its message in stackTrace and app_id 1001.
 */
package com.td.crash

import com.td.TDTestServer
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TDCrashTest {
    @Test
    fun uncaughtExceptionIsSentToTheCrashAddress() {
        assertTrue(TDTestServer.init())
        val thread = Thread { throw IllegalStateException("stand-in crash") }
        thread.start()
        // The join is capped at ten seconds; the report is then awaited on the server side.
        thread.join(10000)
        val report = TDTestServer.server.await("/crash")
        assertNotNull(report)
        assertTrue(report!!.json().getString("stackTrace").contains("stand-in crash"))
        assertTrue(report.json().optString("app_id") == "1001")
    }
}
