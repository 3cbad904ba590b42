/*
 * Invocation handler holding an FbNativeHelper and an FbNativeListener. Each call on the proxy it
 * backs reaches invoke, which passes the proxy, method and arguments with index 1419 to
 * JniLib1747035603.cL.
 */
package com.ralsavex.sdk.ad.platform.c2s.fb;

import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class FbNativeHelper$1 implements InvocationHandler {
    FbNativeHelper helper;
    FbNativeHelper.FbNativeListener listener;

    FbNativeHelper$1(FbNativeHelper nativeHelper, FbNativeHelper.FbNativeListener fbNativeListener) {
        JniLib1747035603.cV(this, nativeHelper, fbNativeListener, 1420);
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return (Object) JniLib1747035603.cL(this, proxy, method, args, 1419);
    }
}
