package com.example.ad_lib.sdk

import com.adjust.sdk.AdjustEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdjustTrackUtilsTest {

    @Test
    fun anEventIsHandedToAdjustWhichIsNotStartedFromTheStart() {
        runCatching { WCommercialSDK.init(RuntimeEnvironment.getApplication()) }
        AdjustTrackUtils.trackEvent(null)
        AdjustTrackUtils.trackEvent(AdjustEvent("abc123"))

        // Adjust is started by the SDK init, which stops at a hidden string; Adjust itself refuses the event
        val refused = ShadowLog.getLogsForTag("Adjust").filter { it.msg.contains("trackEvent") }
        assertEquals(1, refused.size)
    }
}
