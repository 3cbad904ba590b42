/*
 * Invocation handler that keeps the AdInitCallback in val$a. It is built through native identifier
 * 1684, and every proxied call goes to native identifier 1683 with the proxy, method and
 * arguments.
 */
package com.ralsavex.sdk.ad.platform.c2s.adapter;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class VgSdkHelper$1 implements InvocationHandler
{
    AdInitCallback val$a;
    
    VgSdkHelper$1(final AdInitCallback callback) {
        JniLib1747035603.cV(this, callback, 1684);
    }
    
    @Override
    public Object invoke(final Object o, final Method method, final Object[] array) throws Throwable {
        return JniLib1747035603.cL(this, o, method, array, 1683);
    }
}
