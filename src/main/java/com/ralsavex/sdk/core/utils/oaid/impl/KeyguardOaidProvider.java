/*
 * Implements the OaidApi.OaidProvider contract: isSupported reports availability and getOaid
 * answers through the given OaidCallback. Both methods and the constructor are single calls into
 * JniLib1747035603 with distinct constants. The class holds a Context and a KeyguardManager as
 * fields.
 */
package com.ralsavex.sdk.core.utils.oaid.impl;

import android.app.KeyguardManager;
import android.content.Context;

import com.fort.andJni.JniLib1747035603;

public final class KeyguardOaidProvider implements com.ralsavex.sdk.others.OaidApi.OaidProvider {
    private Context context;
    private KeyguardManager keyguardManager;

    public KeyguardOaidProvider(Context context) {
        JniLib1747035603.cV(this, context, 3463);
    }

    @Override
    public void getOaid(com.ralsavex.sdk.others.OaidApi.OaidCallback listener) {
        JniLib1747035603.cV(this, listener, 3461);
    }

    @Override
    public boolean isSupported() {
        return JniLib1747035603.cZ(this, 3462);
    }
}
