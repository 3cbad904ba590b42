/*
 * Wraps android.util.Log with one static method per level, each passing tag, message and optional
 * throwable straight through.
 */
package com.ralsavex.sdk.core.utils;

import android.util.Log;

import com.ralsavex.sdk.others.buildinfo2.BuildConfig;

/**
 * Logger of the SDK: writes to logcat.
 */
public final class LogUtils {
    private LogUtils() {}

    /**
     * Reads the build-time debug flag; the log methods below write whatever its value.
     */
    public static boolean isForceDebug() {
        return BuildConfig.debugEnabled;
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    /**
     * Logcat appends the throwable's stack trace to the message.
     */
    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
