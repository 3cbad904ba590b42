/*
 * Loads a native library when the class is first initialized, then exposes static native checks
 * that take a Context and package name, plus one native string lookup by package name.
 */
package com.example.ad_lib.sdk;

import strings.StringDecoder;

import android.content.Context;

public class FoolTools {
    static {
        // The library must load before any native method is called; if loading throws, class
        // initialization fails.
        System.loadLibrary(StringDecoder.decode("", ""));
    }

    public static native boolean isFool(Context context, String packageName);

    public static native boolean isGarbage(Context context, String packageName);

    public static native boolean isYou(Context context, String packageName);

    public static native boolean isCute(Context context, String packageName);

    public static native String method01(String packageName);
}
