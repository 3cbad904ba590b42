/*
 * Banner adapter on AdBannerWrapBase for the fb network. The base class drives initSdk,
 * loadNetworkAd, getAdView and onDestroy. Most of these hand the instance and a fixed index to
 * JniLib1747035603.cV. Listener classes in this package report events through the static dispatch
 * methods, which reach the base class callbacks.
 */
package com.ralsavex.sdk.ad.platform.c2s.fb;

import android.view.View;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.banner.AdBannerWrapBase;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

/**
 * fb的banner广告
 */
public class FbBannerAd extends AdBannerWrapBase {

    /**
     * Both class names are built once, when the class loads, by decoding byte arrays and passing
     * the result through SdkConfig.prefixApped.
     */
    private static final String adClassName = SdkConfig.prefixApped(Decoder2.decode(new byte[]{}, new byte[]{}));
    private static final String listenerClassName = SdkConfig.prefixApped(Decoder2.decode(new byte[]{}, new byte[]{}));

    /**
     * getAdView returns this unchanged, so it is null until something assigns it.
     */
    private View adView;

    // Static accessors to the private and protected members for the callback classes
    static void dispatchAdReady(FbBannerAd bannerAd) {
        bannerAd.notifyAdReady();
    }

    static void dispatchLoadSuccess(FbBannerAd bannerAd) {
        // Fill and load success are reported in one call with a null argument, with no separate
        // start-load step.
        bannerAd.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void dispatchAdClicked(FbBannerAd bannerAd) {
        bannerAd.callbackAdClicked(null);
    }

    static void dispatchLoadFailed(FbBannerAd bannerAd) {
        // The failure carries no message: both leading arguments are null and the flag is true.
        bannerAd.callbackAdRequestOrLoadFailed(null, null, true);
    }

    @Override
    public void initSdk(String placementId, String unitId, AdInitCallback adInitCallback) {
        JniLib1747035603.cV(this, placementId, unitId, adInitCallback, 1406);
    }

    @Override
    public void createNetworkAd(AdLoadParams adLoadParams) throws Exception {
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1407);
    }

    @Override
    public View getAdView() throws Exception {
        return adView;
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1747035603.cV(this, 1408);
    }

    private void notifyAdReady() {
        JniLib1747035603.cV(this, 1409);
    }
}
