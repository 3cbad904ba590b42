/*
 * Reads the host app's version name and returns an empty string if the name is absent or the
 * lookup throws.
 */
package com.td.common.utils

import android.content.Context

object AppInfo {
    fun getAppVersion(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }
}
