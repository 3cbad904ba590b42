/*
 * Measures the activity's window in pixels and classifies its width-to-height ratio, logging the
 * measurements. On API 30 and later the size comes from the current window metrics; older devices
 * use the deprecated default display size.
 */
package app.util

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import strings.StringDecoder
import ad.bidding.StringBuilderHelper

object ScreenUtils {

    fun getScreenHeight(activity: Activity): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 获取视图窗口矩形的边界
            val windowMetric = activity.windowManager.currentWindowMetrics
            windowMetric.bounds.height()
        } else {
            activity.windowManager.defaultDisplay.height
        }
    }

    fun getScreenWidth(activity: Activity): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 获取视图窗口矩形的边界
            val windowMetric = activity.windowManager.currentWindowMetrics
            windowMetric.bounds.width()
        } else {
            activity.windowManager.defaultDisplay.width
        }
    }

    /** True when the width/height ratio exceeds 0.5622, or when the size can't be determined. */
    fun isTallScreen(activity: Activity?): Boolean {
        if (activity == null) return true
        val width = getScreenWidth(activity)
        val height = getScreenHeight(activity)
        if (width == 0 || height == 0) return true
        // Example: 1080 by 1920 gives 0.5625, above the threshold, so true; 1080 by 2340 gives
        // about 0.4615, so false; any landscape size exceeds 1 and is true.
        val ratio = width.toFloat() / height.toFloat()
        // The debug message starts with a decoded label and whether the device is in portrait,
        // then width, height, a second decoded label and the ratio.
        val builder = StringBuilder().append(StringDecoder.decode("", ""))
            .append(activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
        val log = StringBuilderHelper.append("", "",
            StringBuilderHelper.append("", "", builder, width),
            height
        ).append(StringDecoder.decode("", "")).append(ratio).toString()

        DebugLog.logDebug(DebugLog.TAG, log)
        return ratio > 0.5622
    }
}
