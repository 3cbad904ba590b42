/*
 * Adapts a BinderOaidProvider2 to OaidServiceBinder.BinderParser, with readOaid passing the
 * IBinder to JniLib1747035603.cL and casting the returned object to String, so a non-String result
 * fails with ClassCastException.
 */
package com.ralsavex.sdk.core.utils.oaid.impl;

import android.os.IBinder;

import com.fort.andJni.JniLib1747035603;

final class BinderOaidProvider2Parser implements OaidServiceBinder.BinderParser {
    /**
     * Back-reference to the provider this parser serves; Java code never assigns it.
     */
    BinderOaidProvider2 provider;

    BinderOaidProvider2Parser(BinderOaidProvider2 provider) {
        // fields are initialised in native code
        JniLib1747035603.cV(this, provider, 3508);
    }

    @Override
    public final String readOaid(IBinder binder) throws Exception {
        return (String) JniLib1747035603.cL(this, binder, 3507);
    }
}
