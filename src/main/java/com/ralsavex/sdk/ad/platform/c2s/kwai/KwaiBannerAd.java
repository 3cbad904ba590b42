/*
 * Banner adapter over AdBannerWrapBase whose lifecycle overrides pass this ad to
 * JniLib1747035603.cV or cL. Package-level static helpers let other classes reach the private
 * helper and image loader and fire the base-class callbacks. The ad keeps one BitmapPair for its
 * whole life.
 */
package com.ralsavex.sdk.ad.platform.c2s.kwai;

import com.ralsavex.sdk.ad.platform.apltick.BitmapPair;
import android.view.View;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.banner.AdBannerWrapBase;
import com.ralsavex.sdk.others.annotations.Pinned;
import com.fort.andJni.JniLib1747035603;

@Pinned
public class KwaiBannerAd extends AdBannerWrapBase {

    /**
     * Starts null, so getListener returns null until it is assigned and callers must handle that.
     */
    private KwaiNativeAdHelper listener;
    private final BitmapPair imageLoader = new BitmapPair();

    // Accessors for the listener classes of this ad
    static void notifyFillAndStartLoad(KwaiBannerAd ad) {
        ad.callbackThirdAdFillAndStartLoad(null);
    }

    /**
     * Request and load failures both report with the final flag true, so the base class cannot
     * tell them apart by that flag.
     */
    static void notifyRequestFailed(KwaiBannerAd ad, String msg) {
        ad.callbackAdRequestOrLoadFailed(null, msg, true);
    }

    static KwaiNativeAdHelper getListener(KwaiBannerAd ad) {
        return ad.listener;
    }

    static void notifyLoadFailed(KwaiBannerAd ad, String msg) {
        ad.callbackAdRequestOrLoadFailed(null, msg, true);
    }

    static void notifyLoadSuccess(KwaiBannerAd ad) {
        ad.callbackAdLoadSuccess(null);
    }

    static BitmapPair getImageLoader(KwaiBannerAd ad) {
        return ad.imageLoader;
    }

    static void notifyClicked(KwaiBannerAd ad) {
        ad.callbackAdClicked(null);
    }

    @Override
    public View getAdView() throws Exception {
        return (View) JniLib1747035603.cL(this, 1603);
    }

    @Override
    public void createNetworkAd(AdLoadParams comContext) throws Exception {
        JniLib1747035603.cV(this, comContext, 1602);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1605);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1747035603.cV(this, 1606);
    }

    @Override
    public void initSdk(String appId, String placementId, AdInitCallback callback) {
        JniLib1747035603.cV(this, appId, placementId, callback, 1604);
    }
}
