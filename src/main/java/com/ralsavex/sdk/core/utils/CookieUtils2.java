/*
 * Wipes all cookies from the WebView CookieManager and flushes the change to storage; the context
 * argument is only checked for null and is otherwise unused.
 */
package com.ralsavex.sdk.core.utils;

import android.content.Context;
import android.webkit.CookieManager;

import com.fort.andJni.JniLib1747035603;

/**
 * Clear all cookies from cookie store.
 */
@SuppressWarnings({"deprecation", "unused"})
public final class CookieUtils2 {
    private static void clearCookies(final Context context) {
        if (context == null) return;
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    public CookieUtils2() {
        JniLib1747035603.cV(this, 3390);
    }
}
