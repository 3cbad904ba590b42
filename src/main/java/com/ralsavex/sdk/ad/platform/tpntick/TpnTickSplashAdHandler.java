/*
 * Backs a dynamic proxy for one TpnTickSplashAd. invoke passes itself, the proxy, the called
 * Method and its arguments to JniLib1747035603 and returns that result to the proxied call.
 */
package com.ralsavex.sdk.ad.platform.tpntick;

import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class TpnTickSplashAdHandler implements InvocationHandler {

    TpnTickSplashAd splashAd;

    // The field is set up by the native routine.
    TpnTickSplashAdHandler(TpnTickSplashAd splashAd) {
        JniLib1747035603.cV(this, splashAd, 2163);
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] args) throws Throwable {
        return JniLib1747035603.cL(this, obj, method, args, 2162);
    }
}
