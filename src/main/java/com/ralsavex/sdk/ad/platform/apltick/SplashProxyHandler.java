/*
 * Invocation handler tied to an ApLtickSplashProxyAd. Each call on the proxy it backs is
 * forwarded, with its method and arguments, to JniLib1747035603, and that result is returned to
 * the caller.
 */
package com.ralsavex.sdk.ad.platform.apltick;

import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class SplashProxyHandler implements InvocationHandler {

    ApLtickSplashProxyAd owner;

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // When the proxied method returns a primitive, a null result here makes the proxy throw
        // NullPointerException on unboxing.
        return JniLib1747035603.cL(this, proxy, method, args, 1329);
    }

    SplashProxyHandler(ApLtickSplashProxyAd owner2) {
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = owner2;
        args[2] = 1330;
        JniLib1747035603.cV(args);
    }
}
