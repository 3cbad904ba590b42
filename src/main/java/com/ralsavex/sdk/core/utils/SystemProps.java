/*
 * Exposes two string-decoding helpers, one taking a key and one without; each passes its arguments
 * and an integer id to JniLib1747035603.cL and casts the result to String.
 */
package com.ralsavex.sdk.core.utils;

import com.fort.andJni.JniLib1747035603;

@SuppressWarnings({"SameParameterValue", "WeakerAccess", "unused", "UnnecessaryLocalVariable"})
public final class SystemProps {
    public static String decodeStringWithKey(String oem, String key) {
        return (String) JniLib1747035603.cL(oem, key, 3381);
    }

    private static String decodeString(String oem) {
        return (String) JniLib1747035603.cL(oem, 3380);
    }

    public SystemProps() {
        JniLib1747035603.cV(this, 3379);
    }
}
