/*
 * Tests the feedback dialog for an ad. Submitting with no reason picked keeps the dialog open.
 * After the misleading item is picked, submit sends a request to the feedback address whose JSON
 * carries the bean id as requestId and misleading set to 1.
 */
package com.td.core.utils

import android.app.Activity
import android.os.Looper
import com.td.TDTestServer
import com.td.common.view.ActionDialog
import com.td.core.cache.entity.TDInterstitialBean
import com.td.pack.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @Test
    fun pickedReasonIsSentToTheFeedbackAddress() {
        assertTrue(TDTestServer.init())
        // The dialog needs a real activity window, so a fully set up activity hosts it.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bean = TDInterstitialBean().apply { id = "ad-feedback" }
        ActionDialog().showFeedbackDialog(activity, bean)
        // Takes the dialog that showFeedbackDialog just opened.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(R.id.td_btn_feedback_submit).performClick()
        assertTrue("submit without a reason keeps the dialog", dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.td_item_feedback_misleading).performClick()
        dialog.findViewById<android.view.View>(R.id.td_btn_feedback_submit).performClick()
        // Runs posted main-thread work so the send started by submit can proceed before the server
        // is polled.
        shadowOf(Looper.getMainLooper()).idle()
        val sent = TDTestServer.server.await("/feedback")
        assertNotNull(sent)
        assertEquals("ad-feedback", sent!!.json().getString("requestId"))
        assertEquals(1, sent.json().getInt("misleading"))
    }
}
