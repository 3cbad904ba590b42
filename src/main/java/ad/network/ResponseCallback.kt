/*
 * Handles the server's reply to the purchase-check POST and turns each outcome into a call on
 * block, launched on the main dispatcher. A transport failure resends the same Request once with
 * this same callback, then reports the second failure. A non-success HTTP status goes to an error
 * reporter. An unreadable body or unparseable JSON takes the failure path. A parsed
 * DataCheckResponse is dispatched on its code field.
 */
package ad.network

import app.util.DebugLog
import com.example.ad_lib.sdk.bean.BillingCode
import com.example.ad_lib.sdk.bean.DataCheckResponse
import com.google.gson.Gson
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import ad.bidding.StringBuilderHelper

class ResponseCallback(
    private val request:Request,
    private val block: (Boolean, Int, String, Boolean) -> Unit
): Callback
{
    // A failed request is sent once more before the failure is reported
    private var retryCount = 0

    override fun onFailure(call: Call, e: IOException) {
        // The same instance is re-enqueued, so the first failure raises the count to 1 and a
        // second failure takes the else branch.
        when (retryCount) {
            0 -> {
                retryCount++
                HttpReporter.httpClient.newCall(request).enqueue(this)
            }else -> {
            CoroutineScope(Dispatchers.Main).launch {
                HttpReporter.runWithCallback(
                    -1,
                    block,
                    130002,
                    String.format(Locale.ENGLISH, BillingCode.getMessageByCode(130002), e.message)
                )
            }
        }
        }
    }

    override fun onResponse(call: Call, response: Response) {
        if (!response.isSuccessful) {
            CoroutineScope(Dispatchers.Main).launch {
                ErrorReport130004(response, block).report()
            }
            return
        }

        // A body read that throws is treated like a transport failure, so it can also use up the
        // single retry.
        val responseBody = try { response.body?.string() } catch (e: IOException) { onFailure(call, e); return }
        val responseString = StringBuilderHelper.format("", "", StringBuilder(), responseBody)
        DebugLog.logDebug(responseString)
        val gson = Gson()
        // A null body or JSON that Gson can't parse becomes an IOException carrying the raw text,
        // which onFailure may retry.
        val responseData = runCatching { gson.fromJson(responseBody, DataCheckResponse::class.java) }.getOrNull()
            ?: return onFailure(call, IOException(responseBody))
        // Only 200 reaches DataCheckCallback; 0, 3001, 3002 and 3003 each map to their own error
        // code.
        when (responseData.code) {
            0 -> {
                CoroutineScope(Dispatchers.Main).launch {
                    ErrorReport130007(response, block).report()
                }
            }

            200 -> {
                CoroutineScope(Dispatchers.Main).launch {
                    DataCheckCallback(block, responseData).execute()
                }
            }

            3001 -> {
                CoroutineScope(Dispatchers.Main).launch {
                    ErrorReport130006(response, block).report()
                }
            }

            3002 -> {
                CoroutineScope(Dispatchers.Main).launch {
                    // response.code is a 2xx status here, because unsuccessful responses returned
                    // earlier.
                    HttpReporter.runWithCallback(response.code, block, 130008, BillingCode.getMessageByCode(130008))
                }
            }

            3003 -> {
                CoroutineScope(Dispatchers.Main).launch {
                    ErrorReport130009(response, block).report()
                }
            }
            else -> {
                CoroutineScope(Dispatchers.Main).launch {
                    // The server's code is passed to String.format; a code of 42, for example, is
                    // formatted into the 130010 message.
                    HttpReporter.runWithCallback(
                        response.code, block,
                        130010,
                        String.format(Locale.ENGLISH, BillingCode.getMessageByCode(130010), responseData.code)
                    )
                }
            }
        }
    }
}
