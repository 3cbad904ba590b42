/*
 * Sends a user's dislike feedback about an ad to the strategy's feedbackUrl. showFeedbackDialog
 * shows an ActionDialog, confirms with a toast, and then passes the chosen index to sendFeedback.
 * That index becomes one flag parameter, and the ad's request id and the shared bid parameters are
 * merged in.
 */
package com.td.core.utils

import android.app.Activity
import android.widget.Toast
import com.td.common.nohttp.rest.Response
import com.td.common.view.ActionDialog
import com.td.core.base.bean.BaseAdBean
import com.td.core.cache.entity.StrategyBean
import com.td.core.http.BidRequestParams
import com.td.core.http.DataCallback
import com.td.core.http.HttpClient
import com.td.core.setting.SettingManager
import com.td.pack.R

fun sendFeedback(dislike: Int, adBean: BaseAdBean) {
    postFeedback(dislike, adBean)
}

private fun postFeedback(dislike: Int, adBean: BaseAdBean) {
    // With no strategy loaded, nothing is sent and no error is reported.
    val settingBean: StrategyBean = SettingManager.getStrategy() ?: return
    val params = HashMap<String, Any>().apply {
        put("requestId", adBean.id)
        // The dislike index picks the key, and its value is always 1. For example, 2 sends
        // {"misleading": 1}. Any value outside 0..3 uses an empty key.
        put(
            when (dislike) {
                0 -> "notPlaying"
                1 -> "soundProblems"
                2 -> "misleading"
                3 -> "fraud"
                else -> { "" }
            }, 1
        )
    }
    // All three callbacks are empty, so the outcome is neither logged nor shown to the user.
    HttpClient.request(settingBean.feedbackUrl, BidRequestParams.INSTANCE.mergeParams(params), object : DataCallback() {
        override fun onCodeError(what: Int, response: Response<String>) {
        }

        override fun onRequestFailed(what: Int, response: Response<String>) {
        }

        override fun onRequestSucceed(what: Int, data: String) {
        }
    })
}

fun ActionDialog.showFeedbackDialog(activity: Activity, adBean: BaseAdBean) {
    // The success toast is shown before the request is sent, whatever its result turns out to be.
    this.show(activity) { dislike ->
        Toast.makeText(
            activity,
            activity.getString(R.string.td_submit_success),
            Toast.LENGTH_LONG
        ).show()
        sendFeedback(dislike, adBean)
    }
}
