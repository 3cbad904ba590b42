/*
 * Checks requestReview under Robolectric without Play Store. The first call opens the store page
 * for the app's package and reports nothing. Once unresolved activity starts fail, a second call
 * reports onReviewTriggerFail.
 */
package app.review

import ad.bidding.AdSdkManager
import android.app.Activity
import com.example.ad_lib.sdk.WCommercialSDK
import com.example.ad_lib.sdk.WCommercialSDKCallBack
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReviewTest {

    @Test
    fun withoutPlayStoreTheStorePageOpensAndAFailedOpeningIsReported() {
        val app = RuntimeEnvironment.getApplication()
        runCatching { WCommercialSDK.init(app) }
        val calls = mutableListOf<String>()
        // registerSDKCallBack stops at a hidden service name before it keeps the callback: the test hands it in
        AdSdkManager.callBack = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WCommercialSDKCallBack::class.java)) { _, m, _ ->
            calls += m.name; null
        } as WCommercialSDKCallBack
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        WCommercialSDK.requestReview(activity)
        val storePage = shadowOf(activity).nextStartedActivity
        // The started intent's data ends with the package name, so the page opened is this app's
        // own.
        assertTrue(storePage.dataString, storePage.dataString!!.endsWith(app.packageName))
        assertEquals(listOf<String>(), calls)

        // checkActivities(true) makes starting an unresolved activity throw, so the same store
        // intent now fails.
        shadowOf(app).checkActivities(true)
        WCommercialSDK.requestReview(activity)
        assertEquals(listOf("onReviewTriggerFail"), calls)
    }
}
