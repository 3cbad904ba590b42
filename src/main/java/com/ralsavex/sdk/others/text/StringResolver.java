/*
 * Resolves a raw string by passing it with a fixed integer to JniLib1747035603 and casting the
 * result to String; no instance is needed.
 */
package com.ralsavex.sdk.others.text;

import com.fort.andJni.JniLib1747035603;

public final class StringResolver {

    public StringResolver() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 4502;
        JniLib1747035603.cV(os);
    }

    public static String resolve(String raw) {
        return (String) JniLib1747035603.cL(raw, 4503);
    }

}
