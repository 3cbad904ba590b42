/*
 * Wraps android.util.Log behind a shared check on AdSdkManager and SdkHelper, so callers can log
 * freely while output appears only in the allowed modes. Null messages are dropped without
 * logging.
 */
package app.util

import ad.bidding.AdSdkManager
import ad.network.SdkHelper
import android.util.Log
import strings.StringDecoder

object DebugLog {
    @JvmField
    val TAG = StringDecoder.decode("", "")

    init {
        StringDecoder.decode("", "")
    }

    @JvmStatic
    fun logDebug(tag: String, message: String?) {
        // Only logs in debug mode or when the sequence is 1
        if (!AdSdkManager.debugMode && SdkHelper.sequence != 1) return
        if (message === null) return
        Log.d(tag, message, null)
    }

    @JvmStatic
    fun logDebug(message: String?) = logDebug(TAG, message)

    @JvmStatic
    fun logError(tag: String, message: String?) {
        if (!AdSdkManager.debugMode && SdkHelper.sequence != 1) return
        if (message === null) return
        Log.e(tag, message, null)
    }
}
