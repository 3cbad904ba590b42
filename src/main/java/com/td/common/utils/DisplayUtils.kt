/*
 * Converts dp to whole pixels, rounding half up: 10dp at density 2.75 is 27.5 + 0.5, truncated to
 * 28.
 */
package com.td.common.utils

import android.content.Context

object DisplayUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
