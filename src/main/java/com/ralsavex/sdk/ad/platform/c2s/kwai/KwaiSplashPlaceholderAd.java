/*
 * Splash adapter over AdSplashWrapBase that holds its network ad as a plain Object and reports
 * fill and load success in a single callback. loadNetworkAd, showNetworkAd, getAdView, onDestroy
 * and initSdk hand this ad to JniLib1747035603. Static package helpers raise the base-class
 * callbacks for code outside the class, and PlaceholderInvocationHandler keeps a reference to such
 * an ad.
 */
package com.ralsavex.sdk.ad.platform.c2s.kwai;

import android.view.View;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.splash.AdSplashWrapBase;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

public class KwaiSplashPlaceholderAd extends AdSplashWrapBase {

    /**
     * Both names are built once at class load by decoding a value and passing it through
     * SdkConfig.prefixApped; being final, they never change afterwards.
     */
    private static final String adapterClassName = SdkConfig.prefixApped(Decoder2.decode(new byte[]{}, new byte[]{}));
    private static final String listenerInterfaceName = SdkConfig.prefixApped(Decoder2.decode(new byte[]{}, new byte[]{}));
    private Object sdkAd;

    // Accessors for the listener proxy of this ad
    static void notifyFillAndLoadSuccess(KwaiSplashPlaceholderAd ad) {
        // Fill and load success arrive together here, whereas KwaiSplashAd reports fill and the
        // start of loading apart from success.
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void notifyRequestFailed(KwaiSplashPlaceholderAd ad, String msg) {
        ad.callbackAdRequestOrLoadFailed(null, msg, true);
    }

    static void notifyExposure(KwaiSplashPlaceholderAd ad) {
        ad.callbackAdExposure(null, false);
    }

    static void notifyExposureFailed(KwaiSplashPlaceholderAd ad, String msg) {
        ad.callbackAdExposureFailed(msg);
    }

    static void notifyClosed(KwaiSplashPlaceholderAd ad) {
        ad.callbackAdClose(null);
    }

    static void notifyClicked(KwaiSplashPlaceholderAd ad) {
        ad.callbackAdClicked(null);
    }

    @Override
    public void createNetworkAd(AdLoadParams comContext) throws Exception {
        // do nothing
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1657);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1659);
    }

    @Override
    public View getAdView() throws Exception {
        return (View) JniLib1747035603.cL(this, 1655);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1747035603.cV(this, 1658);
    }

    @Override
    public void initSdk(String appId, String placementId, AdInitCallback callback) {
        JniLib1747035603.cV(this, appId, placementId, callback, 1656);
    }
}
