/*
 * A Runnable that removes all WebView cookies through CookieManager when APCore reports a context,
 * then flushes the store so the removal persists.
 */
package com.ralsavex.sdk.core.utils;

import android.webkit.CookieManager;

import com.ralsavex.sdk.core.APCore;
import com.fort.andJni.JniLib1747035603;

/**
 * Runnable that removes all cookies once an application context is available.
 */
final class CookieClearTask implements Runnable {

    @Override
    public final void run() {
        // The whole body sits in the try, so any Throwable is swallowed and never reaches the
        // caller.
        try {
            if (APCore.getContext() != null) {
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
            }
        } catch (final Throwable ignored) {
        }
    }

    CookieClearTask() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 3327;
        JniLib1747035603.cV(os);
    }
}
