package app.util

import ad.bidding.AdSdkManager
import android.os.Vibrator
import com.example.ad_lib.sdk.WCommercialSDK
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VibrationTest {

    @Test
    fun vibrationCallsDoNothingWhileTheSdkIsNotStarted() {
        val app = RuntimeEnvironment.getApplication()
        // init stops at isMainProcess (hidden service name), so the SDK never counts as started
        runCatching { WCommercialSDK.init(app) }
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))

        WCommercialSDK.vibrate(200)
        WCommercialSDK.vibrate(200, 128)
        WCommercialSDK.vibratePattern(longArrayOf(0, 100, 50, 100), intArrayOf(0, 255, 0, 255), -1)
        assertFalse(vibrator.isVibrating)
        WCommercialSDK.vibrateCancel()
        assertFalse(vibrator.isCancelled)

        // behind that stop the helper asks for the vibrator by a hidden service name and gets none
        AdSdkManager.started = true
        WCommercialSDK.vibrate(200, 128)
        assertNull(VibratorHelper.vibrator)
        assertFalse(vibrator.isVibrating)
        AdSdkManager.started = false
    }
}
