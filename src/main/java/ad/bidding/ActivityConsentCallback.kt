/*
 * Handles a yes/no answer only once, using the caller-supplied flag. A yes opens the confirmation
 * dialog on the main thread, with a ConsentCallback that receives its answer. A no starts ad
 * initialization directly.
 */
package ad.bidding

import android.app.Activity
import app.geo.LocaleDialogHelper
import strings.StringDecoder
import app.util.DebugLog
import app.util.ThreadUtils
import com.example.ad_lib.sdk.bean.WCallback
import kotlin.jvm.internal.Ref

class ActivityConsentCallback(private val handled: Ref.BooleanRef, private val activity: Activity) : WCallback<Boolean> {
        fun requestConsent(activity: Activity) {
            LocaleDialogHelper.showConfirmDialog(activity, ConsentCallback())
        }

        override fun onCall(agree: Boolean) {
            if (handled.element) return
            DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", "") + agree)
            // The flag is set before branching, so later calls return early even while the dialog
            // is still open.
            handled.element = true
            if (agree) {
                ThreadUtils.runOnMainThread { requestConsent(activity) }
            } else {
                AdSdkManager.initAds()
            }
        }
    }
