/*
 * Handles the HTTP reply to an acknowledgement request identified by ackId. A transport failure
 * re-enqueues the same request once on HttpReporter's client and then reports code 500003. A
 * non-2xx status reports 500006. A 2xx body is parsed as AckResponse: body code 200 notifies
 * AdSdkManager's callback and tracks an event, and any other code goes to ResponseErrorReport.
 * Reports and callbacks run on the main thread, not on OkHttp's callback thread.
 */
package ad.network

import ad.bidding.AdSdkManager
import app.util.DebugLog
import app.util.ThinkingAnalyticsHelper
import com.example.ad_lib.sdk.bean.AckResponse
import com.example.ad_lib.sdk.bean.BillingCode
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import ad.bidding.StringBuilderHelper

class AckRequestCallback(
    private val request: Request,
    private val ackId: String,
) : Callback {
    /**
     * This is per instance, and onFailure re-enqueues this same instance, so the count carries
     * over to the retry and allows exactly one resend.
     */
    private var retryCount = 0
    override fun onFailure(call: Call, e: IOException) {
        // Retry once before reporting the failure
        if (retryCount < 1) {
            retryCount++
            HttpReporter.httpClient.newCall(request).enqueue(this)
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                HttpReporter.scheduleEvent(-1, BillingCode.getMessageByCode(500003),500003, ackId)
            }
        }
    }

    override fun onResponse(call: Call, response: Response) {
        if (!response.isSuccessful) {
            CoroutineScope(Dispatchers.Main).launch {
                HttpReporter.scheduleEvent(response.code, BillingCode.getMessageByCode(500006),500006, ackId)
            }
            return
        }
        // A failure while reading the body is routed through onFailure, so it can also trigger the
        // single resend.
        val responseString = try { response.body?.string() } catch (e: IOException) { onFailure(call, e); return }
        val s = StringBuilderHelper.format("", "", StringBuilder(), responseString)
        DebugLog.logDebug(s)
        // A null body or unparseable JSON falls through to onFailure, with the raw body as the
        // exception message, and is handled like a transport error.
        val ackResp = runCatching { Gson().fromJson(responseString, AckResponse::class.java) }.getOrNull()
            ?: return onFailure(call, IOException(responseString))
        // This is the code inside the JSON body, which is checked separately from the HTTP status
        // that was already checked above.
        if (ackResp.code == 200) {
            CoroutineScope(Dispatchers.Main).launch {
                AdSdkManager.callBack?.onAckPurchaseCallBack(true, "")
            }
            ThinkingAnalyticsHelper.trackIntEvent(0, ackId, "", true)
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                ResponseErrorReport(response, ackId).report()
            }
        }
    }
}
