/*
 * Keeps a package-visible static String field, cachedValue, beside private helpers that take a
 * Context or a String. The constructor and both helpers hand their arguments to JniLib1747035603
 * calls.
 */
package com.ralsavex.sdk.core.utils;

import android.content.Context;

import com.fort.andJni.JniLib1747035603;

public final class AppInfoHolder {
    /**
     * Starts as null until something assigns it.
     */
    static String cachedValue;

    public AppInfoHolder() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 3308;
        JniLib1747035603.cV(os);
    }

    private static String loadAppInfo(Context context) {
        return (String) JniLib1747035603.cL(context, 3309);
    }

    private static void storeAppInfo(String appInfo) {
        JniLib1747035603.cV(appInfo, 3310);
    }
}
