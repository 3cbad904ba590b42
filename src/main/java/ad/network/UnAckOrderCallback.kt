/*
 * Handles the HTTP result of the unacknowledged-order query and turns it into either an order list
 * or an error report. On an I/O failure it resends the same request once, with this same object as
 * the callback, then reports through HttpReporter.syncUnAckPurchases on the main dispatcher. A
 * successful body is parsed as UnAckOrderResponse. When its code is 200, each server-listed token
 * is dropped from PurchaseTracker.pendingCache, and server orders plus the remaining cached orders
 * go to AdSdkManager.callBack. Non-2xx statuses, unreadable or unparsable bodies and non-200
 * result codes all end in the same error report.
 */
package ad.network

import ad.bidding.AdSdkManager
import app.billing.PurchaseTracker
import strings.StringDecoder
import app.util.DebugLog
import com.example.ad_lib.sdk.bean.UnAckOrderBean
import com.example.ad_lib.sdk.bean.UnAckOrderResponse
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import ad.bidding.StringBuilderHelper

class UnAckOrderCallback(
    private val request: Request,
) : Callback {
    // 重试次数限制，避免死循环
    private var retryCount = 0

    override fun onFailure(
        call: Call,
        e: IOException,
    ) {
        // 发起请求后这里就是请求结果了，注意回点是工作线程，需要主动切到主线程
        if (retryCount < 1) {
            // The count is raised before re-enqueueing, so a second failure takes the reporting
            // branch.
            retryCount++
            HttpReporter.httpClient.newCall(request).enqueue(this)
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                // -1 marks a transport failure, since there is no HTTP status to report.
                val code = -1
                val message = StringDecoder.decode("", "") + e.message.toString()
                HttpReporter.syncUnAckPurchases(
                    code,
                    message,
                )
            }
        }
    }

    override fun onResponse(
        call: Call,
        response: Response,
    ) {
        // 发起请求后这里就是请求结果了，注意回点是工作线程，需要主动切到主线程
        if (!response.isSuccessful) {
            CoroutineScope(Dispatchers.Main).launch {
                val code = response.code
                val message =
                    StringDecoder.decode("", "") + response.message
                HttpReporter.syncUnAckPurchases(
                    code,
                    message,
                )
            }
        } else {
            // If reading the body throws, it is handled as a network failure, so it can still use
            // the single retry.
            val rawBody = try { response.body?.string() } catch (e: IOException) { onFailure(call, e); return }
            val formattedBody = StringBuilderHelper.format("", "", StringBuilder(), rawBody)
            DebugLog.logDebug(DebugLog.TAG, formattedBody)
            val json = Gson()
            // A body that fails to parse gives null and is routed to onFailure with the raw body
            // as the message, which also retries once before reporting.
            val result = runCatching { json.fromJson(rawBody, UnAckOrderResponse::class.java) }.getOrNull()
                ?: return onFailure(call, IOException(rawBody))
            // This is the application code inside the JSON; the HTTP status is already 2xx on this
            // path.
            if (result.code == 200) {
                val data = result.data ?: emptyList()
                for (info in data) {
                    // Server-known tokens are removed first, so the cached list below holds only
                    // purchases the server did not return and none appears twice. For example, if
                    // the server returns A and B and the cache holds B and C, the result is A, B,
                    // C.
                    PurchaseTracker.pendingCache.remove(info.purchase_token)
                }

                // 仍在缓存中的订单也一并回调
                val cachedOrders =
                    PurchaseTracker.pendingCache.values.toList().map { info ->
                        DebugLog.logDebug(DebugLog.TAG, StringDecoder.decode("", "") + info.product)
                        UnAckOrderBean(
                            info.purchaseToken,
                            info.product,
                            info.quantity
                        )
                    }
                // Server entries take their token and product from purchase_token and
                // w_product_name.
                val serverRequested = ArrayList<UnAckOrderBean>(data.size)
                for (info in data) {
                    serverRequested.add(
                        UnAckOrderBean(
                            info.purchase_token,
                            info.w_product_name,
                            info.quantity
                        )
                    )
                }
                // Server orders come first, followed by cached ones.
                val unAckPurchases = (serverRequested + cachedOrders).toMutableList()
                CoroutineScope(Dispatchers.Main).launch {
                    AdSdkManager.callBack?.onUnAckPurchaseListFetched(unAckPurchases)
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    // Here the code is the HTTP status (2xx), while the message comes from the
                    // response body.
                    val code = response.code
                    val message =
                        StringDecoder.decode("", "") + result.message
                    HttpReporter.syncUnAckPurchases(
                        code,
                        message,
                    )
                }
            }
        }
    }
}
