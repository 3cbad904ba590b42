/*
 * Invocation handler for a proxy tied to a banner adapter. Each method called on that proxy
 * reaches invoke, which passes the proxy, method and arguments with index 1404 to
 * JniLib1747035603.cL and returns its result.
 */
package com.ralsavex.sdk.ad.platform.c2s.fb;

import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class FbBannerAd$1 implements InvocationHandler {
    FbBannerAd adBanner;

    FbBannerAd$1(FbBannerAd bannerAd) {
        JniLib1747035603.cV(this, bannerAd, 1405);
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return (Object) JniLib1747035603.cL(this, proxy, method, args, 1404);
    }
}
