/*
 * Holds a public enabled flag; both construction and reset run in native JniLib1747035603 code.
 */
package com.ralsavex.sdk.ad.api;

import com.fort.andJni.JniLib1747035603;

public final class AdStateHolder {

    public boolean enabled;

    public AdStateHolder() {
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = 392;
        JniLib1747035603.cV(args);
    }

    private void reset() {
        JniLib1747035603.cV(this, 393);
    }
}
