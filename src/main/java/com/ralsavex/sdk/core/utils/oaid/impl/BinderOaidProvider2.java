/*
 * Implements OaidApi.OaidProvider entirely through JniLib1747035603: the constructor hands over
 * the context, getOaid hands over the callback, and isSupported returns the boolean from cZ, each
 * call passing this instance along.
 */
package com.ralsavex.sdk.core.utils.oaid.impl;

import android.content.Context;

import com.ralsavex.sdk.others.OaidApi;
import com.fort.andJni.JniLib1747035603;

/**
 * OAID provider.
 */
public final class BinderOaidProvider2 implements OaidApi.OaidProvider {

    private Context context;

    public BinderOaidProvider2(Context context) {
        // fields are initialised in native code
        JniLib1747035603.cV(this, context, 3511);
    }

    @Override
    public final void getOaid(OaidApi.OaidCallback consumer) {
        JniLib1747035603.cV(this, consumer, 3509);
    }

    @Override
    public final boolean isSupported() {
        return JniLib1747035603.cZ(this, 3510);
    }
}
