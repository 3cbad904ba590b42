/*
 * An InvocationHandler tied to one TpnInterstitialAd. Its constructor passes itself and the ad to
 * JniLib1747035603.cV with 2107, and each proxied call goes to cL with 2106, whose result invoke
 * returns.
 */
package com.ralsavex.sdk.ad.platform.tpntick;

import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class TpnInterstitialAd$1 implements InvocationHandler {
    TpnInterstitialAd ad;

    TpnInterstitialAd$1(TpnInterstitialAd ad) {
        JniLib1747035603.cV(this, ad, 2107);
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return JniLib1747035603.cL(this, proxy, method, args, 2106);
    }
}
