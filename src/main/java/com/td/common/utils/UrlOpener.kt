package com.td.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens ad landing pages in the system browser or the app the link names.
 */
object UrlOpener {
    /** @return false when the url is blank or nothing can open it. */
    fun openUrl(context: Context, url: String?): Boolean {
        if (url.isNullOrBlank()) {
            return false
        }
        return try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: Exception) {
            LogUtil.w("open url failed: $url, $e")
            false
        }
    }

    fun openFallback(context: Context, url: String?) {
        openUrl(context, url)
    }
}
