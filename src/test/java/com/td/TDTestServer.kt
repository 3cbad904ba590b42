/*
 * Holds one local TD test server for the whole run and initializes the SDK against it. The lazy
 * server starts on first use and publishes its setting URL and private key as system properties,
 * under the property names SettingManager and RsaDecryptor define. It therefore has to be touched
 * before TDSDK.init. init then blocks until the SDK reports either success or failure.
 */
package com.td

import com.td.common.utils.RsaDecryptor
import com.td.core.TDConfig
import com.td.core.TDError
import com.td.core.TDSDK
import com.td.core.setting.SettingManager
import com.td.standin.TDServerStandIn
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** One TD server stand-in per test run; the SDK's settings setting points at it. */
object TDTestServer {
    val server: TDServerStandIn by lazy {
        TDServerStandIn().start().also {
            System.setProperty(SettingManager.SETTING_URL_PROPERTY, it.settingUrl)
            System.setProperty(RsaDecryptor.KEY_PROPERTY, it.privateKey)
        }
    }

    /** Initializes the SDK against the stand-in once; true when it succeeded. */
    fun init(appId: Int = 1001): Boolean {
        // Reading the property forces the lazy server to start, so the system properties exist
        // before init runs.
        server
        val latch = CountDownLatch(1)
        var ok = false
        val config = TDConfig.Builder().setAppId(appId).setGDPR(true).setCCPA(true).setCOPPA(true).build()
        TDSDK.init(RuntimeEnvironment.getApplication(), config, object : TDSDK.InitCallback {
            override fun onSDKInitSuccess() {
                ok = true
                latch.countDown()
            }

            override fun onSDKInitFail(error: TDError) {
                latch.countDown()
            }
        })
        // Either callback counts the latch down. Waiting on it also makes the callback's write to
        // ok visible on this thread.
        assertTrue("init answered", latch.await(10, TimeUnit.SECONDS))
        return ok
    }
}
