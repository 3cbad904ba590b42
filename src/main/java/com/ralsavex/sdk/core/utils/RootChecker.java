/*
 * Records at class load whether a file at a fixed path exists. If that check throws, for example
 * with a SecurityException, the result defaults to false. The public isRooted and the private
 * refresh and detect are handed to JniLib1747035603, and the static checked and cached flags sit
 * beside the stored result.
 */
package com.ralsavex.sdk.core.utils;

import com.fort.andJni.JniLib1747035603;

import java.io.File;

public final class RootChecker {
    private static final String tag = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{});

    /**
     * Explicitly false, while cached relies on Java's default false.
     */
    private static boolean checked = false;

    private static boolean cached;

    private static boolean rooted;

    static {
        try {
            rooted = new File(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{})).exists();
        } catch (Throwable ex) {
            rooted = false;
        }
    }

    public RootChecker() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 3271;
        JniLib1747035603.cV(os);
    }

    public static final boolean isRooted() {
        return JniLib1747035603.cZ(3272);
    }

    private static void refresh() {
        JniLib1747035603.cV(3273);
    }

    private static boolean detect() {
        return JniLib1747035603.cZ(3274);
    }
}
