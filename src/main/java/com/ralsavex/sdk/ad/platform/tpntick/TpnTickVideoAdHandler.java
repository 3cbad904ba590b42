/*
 * Backs a dynamic proxy for one TpnTickVideoAd. invoke passes itself, the proxy, the called Method
 * and its arguments to JniLib1747035603 and returns that result to the proxied call.
 */
package com.ralsavex.sdk.ad.platform.tpntick;

import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class TpnTickVideoAdHandler implements InvocationHandler {

    TpnTickVideoAd videoAd;

    // The field is set up by the native routine.
    TpnTickVideoAdHandler(TpnTickVideoAd videoAd) {
        JniLib1747035603.cV(this, videoAd, 2148);
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return JniLib1747035603.cL(this, proxy, method, args, 2147);
    }
}
