/*
 * Invocation handler bound to one AplTickBannerAd; each proxied call is passed, with the proxy,
 * method, arguments and the constant 1247, to JniLib1747035603.cL, and cL's result is returned to
 * the proxy's caller unchanged.
 */
package com.ralsavex.sdk.ad.platform.apltick;

import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class AplTickBannerAd$1 implements InvocationHandler {
    // Construction and dispatch are handled in native code.
    AplTickBannerAd$1(AplTickBannerAd bannerAd) {
        Object[] initArgs = new Object[3];
        initArgs[0] = this;
        initArgs[1] = bannerAd;
        initArgs[2] = 1248;
        JniLib1747035603.cV(initArgs);
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return JniLib1747035603.cL(this, proxy, method, args, 1247);
    }

    /**
     * No Java statement assigns this field; the constructor passes the banner ad only to cV.
     */
    AplTickBannerAd bannerAd;

}
