/*
 * InvocationHandler tied to a KwaiSplashPlaceholderAd that forwards every proxied call, with the
 * proxy, method and arguments, to JniLib1747035603.cL and returns that result as the call's return
 * value.
 */
package com.ralsavex.sdk.ad.platform.c2s.kwai;

import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class PlaceholderInvocationHandler implements InvocationHandler {

    KwaiSplashPlaceholderAd owner;

    PlaceholderInvocationHandler(KwaiSplashPlaceholderAd outer) {
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = outer;
        args[2] = 1654;
        JniLib1747035603.cV(args);
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return JniLib1747035603.cL(this, proxy, method, args, 1653);
    }
}
