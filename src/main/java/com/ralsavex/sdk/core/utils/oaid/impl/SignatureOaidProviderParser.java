/*
 * Adapts a SignatureOaidProvider to OaidServiceBinder.BinderParser, with readOaid passing the
 * IBinder to JniLib1747035603.cL and casting the returned object to String.
 */
package com.ralsavex.sdk.core.utils.oaid.impl;

import android.os.IBinder;

import com.fort.andJni.JniLib1747035603;

final class SignatureOaidProviderParser implements OaidServiceBinder.BinderParser {
    SignatureOaidProvider provider;

    SignatureOaidProviderParser(SignatureOaidProvider provider) {
        // fields are initialised in native code
        JniLib1747035603.cV(this, provider, 3503);
    }

    @Override
    public final String readOaid(IBinder binder) throws Exception {
        return (String) JniLib1747035603.cL(this, binder, 3502);
    }
}
