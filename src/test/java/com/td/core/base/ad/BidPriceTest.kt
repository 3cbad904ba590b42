/*
 * Loads interstitials from the test server and checks the bid price. A priced placement reports
 * 1.25 only while the key property is set, and an empty placement ends with AD_NO_CONTENT. The
 * load helper clears the shared result fields, starts a load and drives the main looper until a
 * listener callback fills one of them or ten seconds pass.
 */
package com.td.core.base.ad

import com.td.TDTestServer
import com.td.common.utils.RsaDecryptor
import com.td.core.TDError
import com.td.out.TDInterstitial
import com.td.out.TDInterstitialAd
import com.td.out.TDInterstitialAdListener
import com.td.out.TDInterstitialConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class BidPriceTest {
    /**
     * Set by onAdLoaded or onError; load clears both first so a result from an earlier load cannot
     * end the wait.
     */
    private var loaded: TDInterstitial? = null
    private var error: TDError? = null

    private fun load(placement: String) {
        loaded = null
        error = null
        TDInterstitialAd(placement, TDInterstitialConfig()).apply {
            setListener(object : TDInterstitialAdListener {
                override fun onAdLoaded(ad: TDInterstitial) { loaded = ad }
                override fun onError(e: TDError) { error = e }
                override fun onAdShowedFail(e: TDError) {}
                override fun onAdClicked() {}
                override fun onAdDismissed() {}
                override fun onAdShowed() {}
            })
        }.load()
        val end = System.currentTimeMillis() + 10000
        // Callbacks are posted to the main looper, so it must be idled here or the loop would
        // never see a result.
        while (loaded == null && error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun loadedAdCarriesTheDecryptedBidPrice() {
        assertTrue(TDTestServer.init())
        load("td-interstitial-price")
        // The price is decrypted when it is read, so after the key property is cleared the same
        // loaded ad must report 0.0.
        assertEquals(1.25, loaded!!.getBidPrice(), 0.0)
        val key = System.clearProperty(RsaDecryptor.KEY_PROPERTY)
        try {
            assertEquals("no key, no price", 0.0, loaded!!.getBidPrice(), 0.0)
        } finally {
            // The key is put back even when the assert fails, so later tests still read prices.
            System.setProperty(RsaDecryptor.KEY_PROPERTY, key)
        }
    }

    @Test
    fun noFillEndsTheLoadWithNoContent() {
        assertTrue(TDTestServer.init())
        load("td-empty-1")
        assertEquals(TDError.AD_NO_CONTENT, error)
    }
}
