/*
 * Receives the create-order outcome and launches an action on the main dispatcher for each result.
 * A non-successful status goes to HttpErrorAction. A response with code 200 stores the order id
 * under a tag-suffixed key and reports it through ReportResultAction. Any other code goes to
 * CreateOrderErrorAction.
 */
package ad.network

import app.util.DebugLog
import app.util.PrefsStore
import com.example.ad_lib.sdk.bean.CreateOrderResponse
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import strings.StringDecoder
import java.io.IOException
import ad.bidding.StringBuilderHelper

class OrderCallback(
    private val originalRequest: Request,
    private val tag: String
) : Callback {

    /**
     * The same instance is enqueued again on a retry, so a second failure sees 1 and is reported
     * instead of retried.
     */
    private var retried = 0

    override fun onFailure(call: Call, e: IOException) {
        // 失败后只重试一次
        if (retried < 1) {
            retried++
            HttpReporter.httpClient.newCall(originalRequest).enqueue(this)
            DebugLog.logDebug(StringDecoder.decode("", ""))
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                ioErrorReporter(tag, e)
            }
        }
    }

    override fun onResponse(call: Call, response: Response) {
        if (!response.isSuccessful) {
            CoroutineScope(Dispatchers.Main).launch {
                HttpErrorAction(tag, response).run()
            }
            return
        }

        val body = try { response.body?.string() } catch (e: IOException) { onFailure(call, e); return }
        DebugLog.logDebug(StringBuilderHelper.format("", "", StringBuilder(), body))

        // Because this goes through onFailure, an unreadable or unparseable body, including a null
        // one, also uses up the single resend before it is reported.
        val orderResp = runCatching { Gson().fromJson(body, CreateOrderResponse::class.java) }.getOrNull()
            ?: return onFailure(call, IOException(body))
        if (orderResp.code == 200) {
            val w_order_id = orderResp.data.w_order_id
            PrefsStore.getInstance().put(StringDecoder.decode("", "") + tag, w_order_id)
            CoroutineScope(Dispatchers.Main).launch {
                ReportResultAction(w_order_id).run()
            }
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                CreateOrderErrorAction(tag, orderResp).run()
            }
        }
    }
}
