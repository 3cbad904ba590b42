package com.td.common.utils

import android.util.Log

/**
 * SDK log. PROD logs warnings and errors only; DEBUG and DEV log everything.
 */
object LogUtil {
    private const val TAG = "TDSDK"

    enum class LogLevel { DEV, DEBUG, PROD }

    @Volatile
    private var level = LogLevel.PROD

    @JvmStatic
    fun setLogLevel(level: LogLevel) {
        this.level = level
    }

    @JvmStatic
    fun d(msg: String) {
        if (level != LogLevel.PROD) Log.d(TAG, msg)
    }

    @JvmStatic
    fun i(msg: String) {
        if (level != LogLevel.PROD) Log.i(TAG, msg)
    }

    @JvmStatic
    fun w(msg: String) {
        Log.w(TAG, msg)
    }

    @JvmStatic
    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
