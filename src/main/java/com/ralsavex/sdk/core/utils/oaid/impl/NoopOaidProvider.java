/*
 * Implements the OaidApi.OaidProvider contract with no fields. getOaid, isSupported and the
 * constructor are each a single call into JniLib1747035603 with distinct constants.
 */
package com.ralsavex.sdk.core.utils.oaid.impl;

import com.fort.andJni.JniLib1747035603;

public final class NoopOaidProvider implements com.ralsavex.sdk.others.OaidApi.OaidProvider {
    public NoopOaidProvider() {
        JniLib1747035603.cV(this, 3466);
    }

    @Override
    public void getOaid(com.ralsavex.sdk.others.OaidApi.OaidCallback listener) {
        JniLib1747035603.cV(this, listener, 3464);
    }

    @Override
    public boolean isSupported() {
        return JniLib1747035603.cZ(this, 3465);
    }
}
