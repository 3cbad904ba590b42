/*
 * Serves as the InvocationHandler tied to one FbSplashViewAd. Each call it receives, with its
 * proxy, Method and arguments, goes to JniLib1747035603, and the result is returned to the caller.
 */
package com.ralsavex.sdk.ad.platform.c2s.fb;

import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class FbSplashProxyHandler implements InvocationHandler {
    FbSplashViewAd owner;

    FbSplashProxyHandler(FbSplashViewAd fbSplashViewAd) {
        JniLib1747035603.cV(new Object[]{this, fbSplashViewAd, 1509});
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
        // Under the java.lang.reflect.Proxy rules, a null result for a method returning a
        // primitive, or a result of the wrong type, makes the proxied call throw.
        return JniLib1747035603.cL(this, obj, method, objArr, 1508);
    }
}
