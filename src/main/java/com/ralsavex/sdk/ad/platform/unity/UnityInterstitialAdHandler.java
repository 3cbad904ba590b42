/*
 * Backs a dynamic proxy for one UnityInterstitialAd. invoke passes itself, the proxy, the called
 * Method and its arguments to JniLib1747035603 and returns that result to the proxied call.
 */
package com.ralsavex.sdk.ad.platform.unity;

import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class UnityInterstitialAdHandler implements InvocationHandler {

    UnityInterstitialAd interstitialAd;

    // The field is set up by the native routine.
    UnityInterstitialAdHandler(UnityInterstitialAd interstitialAd) {
        JniLib1747035603.cV(this, interstitialAd, 2185);
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return JniLib1747035603.cL(this, proxy, method, args, 2184);
    }
}
