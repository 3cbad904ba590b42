/*
 * Sends an Adjust event to the Adjust SDK and writes debug logs around the call. A null event is
 * logged and dropped, while an uninitialized SDK flag only produces a log line.
 */
package com.example.ad_lib.sdk

import strings.StringDecoder
import ad.bidding.AdSdkManager
import app.util.DebugLog
import app.util.GsonUtils

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

object AdjustTrackUtils {
    /**
     * 上报Adjust事件
     */
    fun trackEvent(adjustEvent: AdjustEvent?) {
        // Only logs; it does not return, so the null check and the tracking call still run.
        if (!AdSdkManager.adjustInitialized) {
            DebugLog.logDebug(StringDecoder.decode("", ""))
        }
        if (adjustEvent == null) {
            DebugLog.logDebug(StringDecoder.decode("", ""))
            return
        }
        Adjust.trackEvent(adjustEvent)
        // After tracking, logs the event serialized to JSON by Gson.
        DebugLog.logDebug(StringDecoder.decode("", "") + GsonUtils.toJson(adjustEvent))
    }
}
