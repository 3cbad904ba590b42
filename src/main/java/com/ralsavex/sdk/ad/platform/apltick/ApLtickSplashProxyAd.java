/*
 * Splash ad wrapper whose ad object is held as an untyped proxy. Its lifecycle methods forward to
 * JniLib1747035603. The static access$ methods give package helpers such as SplashProxyHandler a
 * way to raise the base class's fill, failure, exposure, close and click callbacks.
 * createNetworkAd is empty, so that step prepares nothing.
 */
package com.ralsavex.sdk.ad.platform.apltick;

import android.view.View;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.splash.AdSplashWrapBase;
import com.fort.andJni.JniLib1747035603;

public class ApLtickSplashProxyAd extends AdSplashWrapBase {

    /**
     * Typed as Object, so whatever is stored here can only be reached reflectively, not through a
     * compiled type.
     */
    private Object proxy;

    static void access$34400(ApLtickSplashProxyAd ad) {
        // Reports fill and load success in one call, unlike ApLtickSplashAd, which reports fill
        // first and load success separately.
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void access$34500(ApLtickSplashProxyAd ad, String error) {
        ad.callbackAdRequestOrLoadFailed(null, error, true);
    }

    static void access$34600(ApLtickSplashProxyAd ad) {
        // Passes false, whereas ApLtickSplashAd passes true to the same exposure callback.
        ad.callbackAdExposure(null, false);
    }

    static void access$34700(ApLtickSplashProxyAd ad, String error) {
        ad.callbackAdExposureFailed(error);
    }

    static void access$34800(ApLtickSplashProxyAd ad) {
        ad.callbackAdClose(null);
    }

    static void access$34900(ApLtickSplashProxyAd ad) {
        ad.callbackAdClicked(null);
    }

    /**
     * Empty body, so running createNetworkAd before loadNetworkAd does no setup for this ad.
     */
    @Override
    public void createNetworkAd(AdLoadParams loadParams) throws Exception {
    }

    @Override
    public View getAdView() throws Exception {
        return (View) JniLib1747035603.cL(this, 1331);
    }

    @Override
    public void initSdk(String adId, String adConfig, AdInitCallback initCallback) {
        JniLib1747035603.cV(this, adId, adConfig, initCallback, 1332);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1333);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1335);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1747035603.cV(this, 1334);
    }
}
