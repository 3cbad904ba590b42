/*
 * An InvocationHandler that carries a TpnNativeWrapper and its NativeAdListener. Its constructor
 * passes itself, the wrapper and the listener to JniLib1747035603.cV with 2137, and each proxied
 * call goes to cL with 2136, whose result invoke returns.
 */
package com.ralsavex.sdk.ad.platform.tpntick;

import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class TpnNativeWrapper$1 implements InvocationHandler {
    TpnNativeWrapper.NativeAdListener listener;
    TpnNativeWrapper wrapper;

    TpnNativeWrapper$1(TpnNativeWrapper wrapper, TpnNativeWrapper.NativeAdListener listener) {
        JniLib1747035603.cV(this, wrapper, listener, 2137);
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return JniLib1747035603.cL(this, proxy, method, args, 2136);
    }
}
