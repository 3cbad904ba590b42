/*
 * Implements OaidServiceBinder.BinderParser for ServiceOaidProvider, turning a bound IBinder into
 * a String. The constructor and readOaid are each a single call into JniLib1747035603.
 */
package com.ralsavex.sdk.core.utils.oaid.impl;

import android.os.IBinder;

import com.fort.andJni.JniLib1747035603;

final class ServiceOaidCallback implements OaidServiceBinder.BinderParser {
    ServiceOaidProvider provider;


    ServiceOaidCallback(ServiceOaidProvider provider) {
        JniLib1747035603.cV(this, provider, 3468);
    }

    @Override
    public String readOaid(IBinder binder) throws Exception {
        // Declared to throw Exception, so the binder helper that calls it must handle failures.
        return (String) JniLib1747035603.cL(this, binder, 3467);
    }
}
