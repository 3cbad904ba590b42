/*
 * Holds clearCookies, a static entry point that, like the constructor, passes a fixed number to
 * JniLib1747035603.cV and does nothing else in Java.
 */
package com.ralsavex.sdk.core.utils;

import com.fort.andJni.JniLib1747035603;

public final class CookieUtils {
    public CookieUtils() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 3328;
        JniLib1747035603.cV(os);
    }

    /**
     * Implemented in native code.
     */
    public static final void clearCookies () {
        JniLib1747035603.cV(3329);
    }
}
