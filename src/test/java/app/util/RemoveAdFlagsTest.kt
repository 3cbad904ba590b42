/*
 * Checks that the SDK keeps a separate ad-removal flag for each ad type in its preferences.
 * Setting ALL must turn on every listed type, and clearing one type afterwards must leave the
 * others set. The preferences are wiped first, so each result depends only on the calls made
 * inside this test.
 */
package app.util

import com.example.ad_lib.sdk.WCommercialSDK
import com.example.ad_lib.sdk.enums.AdBanType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RemoveAdFlagsTest {

    @Test
    fun flagsAreKeptPerAdTypeAndAllSetsEveryType() {
        // init stops at isMainProcess (hidden service name), after it took the application
        runCatching { WCommercialSDK.init(RuntimeEnvironment.getApplication()) }
        // start from empty preferences: the store and the platform keep them from earlier tests
        PrefsStore.getInstance().prefs = null
        PrefsStore.getInstance().getPrefs()!!.edit().clear().commit()

        WCommercialSDK.setRemoveAd(AdBanType.REWARD, true)
        assertTrue(WCommercialSDK.isRemoveAd(AdBanType.REWARD))
        assertFalse(WCommercialSDK.isRemoveAd(AdBanType.BANNER))

        WCommercialSDK.setRemoveAd(AdBanType.ALL, true)
        for (type in listOf(AdBanType.REWARD, AdBanType.INSERT, AdBanType.NATIVE, AdBanType.SPLASH, AdBanType.BANNER)) {
            assertTrue(type.name, WCommercialSDK.isRemoveAd(type))
        }
        // Turning REWARD off after ALL affects only REWARD. INSERT stays removed, so ALL must have
        // set the per-type flags rather than overriding them from outside.
        WCommercialSDK.setRemoveAd(AdBanType.REWARD, false)
        assertFalse(WCommercialSDK.isRemoveAd(AdBanType.REWARD))
        assertTrue(WCommercialSDK.isRemoveAd(AdBanType.INSERT))
    }
}
