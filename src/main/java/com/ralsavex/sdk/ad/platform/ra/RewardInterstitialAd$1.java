/*
 * An InvocationHandler tied to one RewardInterstitialAd. Its constructor passes itself and the ad
 * to JniLib1747035603.cV with 2076, and every proxied call is handed to cL with 2075, whose result
 * invoke returns unchanged.
 */
package com.ralsavex.sdk.ad.platform.ra;

import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class RewardInterstitialAd$1 implements InvocationHandler {
    RewardInterstitialAd ad;

    RewardInterstitialAd$1(RewardInterstitialAd ad) {
        JniLib1747035603.cV(this, ad, 2076);
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return JniLib1747035603.cL(this, proxy, method, args, 2075);
    }
}
