/*
 * Runs the registration request directly and checks that it ends as an ApiResult.Failure carrying
 * NoSuchAlgorithmException. It also checks that NetworkTimeSync still gives a time within five
 * seconds of the local clock.
 */
package app.util

import app.ad.NetworkTimeSync
import app.ad.uploadMapCoroutine
import com.example.ad_lib.sdk.WCommercialSDK
import com.example.ad_lib.sdk.bean.ApiResult
import java.security.NoSuchAlgorithmException
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeviceRegistrationTest {

    @Test
    fun registrationRequestRunsAndStopsAtItsHiddenSigningDigestServerTimeFallsBackToLocal() {
        runCatching { WCommercialSDK.init(RuntimeEnvironment.getApplication()) }

        val result = runBlocking { uploadMapCoroutine(mapOf("app_id" to "1")) }

        // the request task runs; it stops signing the parameters, whose digest algorithm name is hidden
        assertTrue(result.toString(), result is ApiResult.Failure && result.exception is NoSuchAlgorithmException)
        // The 5000 ms bound allows for the test's own run time; with no server time received, the
        // local clock is expected.
        assertTrue(abs(NetworkTimeSync.getServerTime() - System.currentTimeMillis()) < 5000)
    }
}
