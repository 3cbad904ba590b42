/*
 * Adapts a splash placement whose ad object is handled by class name instead of compiled types.
 * The ad and listener class names are computed once, when the class initializes. nativeAd holds
 * the ad object as a plain Object. The static helpers let FbSplashProxyHandler and other code in
 * this package fire the base-class callbacks. Getting the view, loading, showing, destroying and
 * init are each passed to JniLib1747035603 with this ad.
 */
package com.ralsavex.sdk.ad.platform.c2s.fb;

import android.view.View;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.splash.AdSplashWrapBase;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

public class FbSplashViewAd extends AdSplashWrapBase {
    /**
     * Both names come from SdkConfig.prefixApped applied to a Decoder2.decode result, evaluated
     * when the class initializes. An exception there surfaces as ExceptionInInitializerError, and
     * the class becomes unusable.
     */
    private static final String adClassName = SdkConfig.prefixApped(Decoder2.decode(new byte[]{}, new byte[]{}));
    private static final String listenerClassName = SdkConfig.prefixApped(Decoder2.decode(new byte[]{}, new byte[]{}));
    /**
     * Typed as Object, so any use of the ad goes through reflection or JniLib1747035603, not
     * direct method calls.
     */
    private Object nativeAd;

    // Static accessors to this ad's callbacks.
    static void notifyFillAndLoadSuccess(FbSplashViewAd ad) {
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void notifyLoadFailed(FbSplashViewAd ad, String message) {
        // Passes true as the third argument, the same as FbSplashAd.notifyLoadFailed.
        ad.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void notifyExposure(FbSplashViewAd ad) {
        // Passes false as the second argument, unlike FbSplashAd.notifyExposure, which passes
        // true.
        ad.callbackAdExposure(null, false);
    }

    static void notifyExposureFailed(FbSplashViewAd ad, String message) {
        ad.callbackAdExposureFailed(message);
    }

    static void notifyClose(FbSplashViewAd ad) {
        ad.callbackAdClose(null);
    }

    static void notifyClicked(FbSplashViewAd ad) {
        ad.callbackAdClicked(null);
    }

    @Override
    public void createNetworkAd(AdLoadParams adInfo) throws Exception {
    }

    @Override
    public View getAdView() throws Exception {
        // The result is cast from Object to View, so any other type throws ClassCastException.
        return (View) JniLib1747035603.cL(this, 1510);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1512);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1514);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1747035603.cV(this, 1513);
    }

    @Override
    public void initSdk(String sid, String placementId, AdInitCallback callback) {
        JniLib1747035603.cV(this, sid, placementId, callback, 1511);
    }
}
