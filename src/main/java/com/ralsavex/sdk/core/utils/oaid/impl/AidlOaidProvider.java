/*
 * Implements the OaidApi.OaidProvider contract: isSupported reports availability and getOaid
 * answers through an OaidCallback. Both methods and the constructor are single calls into
 * JniLib1747035603 with distinct constants. The Context field holds the provider's state.
 */
package com.ralsavex.sdk.core.utils.oaid.impl;

import android.content.Context;

import com.fort.andJni.JniLib1747035603;

public final class AidlOaidProvider implements com.ralsavex.sdk.others.OaidApi.OaidProvider {

    private Context context;

    public AidlOaidProvider(Context context) {
        JniLib1747035603.cV(this, context, 3455);
    }

    @Override
    public void getOaid(com.ralsavex.sdk.others.OaidApi.OaidCallback listener) {
        JniLib1747035603.cV(this, listener, 3453);
    }

    @Override
    public boolean isSupported() {
        return JniLib1747035603.cZ(this, 3454);
    }
}
