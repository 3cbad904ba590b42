/*
 * Requests the Play in-app review dialog and, when requesting or launching it fails, opens an
 * external activity for this app's package instead. requestReview starts the chain, and its
 * listeners pass control to onRequestCompleted or onReviewRequestFailed. onRequestCompleted
 * launches the flow, whose own listeners either log success or fall back to openStorePage. The
 * object holds no state, so each call creates a fresh ReviewManager.
 */
package app.review

import ad.bidding.AdSdkManager
import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.util.DebugLog
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.safedk.android.utils.Logger
import strings.StringDecoder

object ReviewPrompt {

    fun requestReview(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()

        // The complete listener fires on both success and failure, so onRequestCompleted re-checks
        // isSuccessful. The failure listener below handles the fallback separately.
        request.addOnCompleteListener { task ->
            onRequestCompleted(manager, activity, task)
        }

        request.addOnFailureListener { exception ->
            onReviewRequestFailed(activity, exception)
        }
    }

    fun onRequestCompleted(
        manager: ReviewManager,
        activity: Activity,
        task: Task<ReviewInfo>,
    ) {
        if (task.isSuccessful) {
            val reviewInfo = task.result
            // task.result is read only after the isSuccessful check, because reading it on a
            // failed task throws.
            val flow = manager.launchReviewFlow(activity, reviewInfo)

            flow.addOnCompleteListener { doneTask ->
                onReviewFlowComplete(doneTask)
            }

            flow.addOnFailureListener { exception ->
                onReviewFlowFailed(activity, exception)
            }
        }
    }

    fun onReviewFlowComplete(task: Task<Void?>) {
        // Only success is logged here; a failed flow is handled by onReviewFlowFailed, which is
        // registered alongside this listener.
        if (task.isSuccessful) {
            DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
        }
    }

    fun onReviewFlowFailed(activity: Activity, exception: Exception) {
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", "") + exception.localizedMessage)
        // Both failure paths end in openStorePage, so the fallback runs whether requesting or
        // launching the review fails.
        openStorePage(activity)
    }

    fun onReviewRequestFailed(activity: Activity, exception: Exception) {
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", "") + exception.localizedMessage)
        openStorePage(activity)
    }

    fun openStorePage(activity: Activity) {
        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", ""))
        try {
            val intent = Intent(StringDecoder.decode("", "")).apply {
                // The URI is a decoded prefix joined to activity.packageName, so it always refers
                // to this app's own package. setPackage limits which app may handle the intent.
                data = Uri.parse(StringDecoder.decode("", "") + activity.packageName)
                setPackage(StringDecoder.decode("", ""))
            }
            startActivitySafely(activity, intent)
        } catch (ex: Exception) {
            DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", "") + ex.localizedMessage)
            AdSdkManager.callBack?.onReviewTriggerFail(StringDecoder.decode("", ""))
        }
    }

    // Logs the call through SafeDK before starting the activity; a null intent is ignored
    fun startActivitySafely(activity: Activity, intent: Intent?) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
        if (intent == null) {
            return
        }
        activity.startActivity(intent)
    }
}
