/*
 * Banner adapter that shows the fb network's native ad as a banner, using an FbNativeHelper and an
 * FbImageLoader. Lifecycle steps and getAdView hand their work to JniLib1747035603. Loading is
 * reported in two steps: fill and start of load, then load success through callbackAdLoadSuccess.
 * The static accessors let the listener classes reach the helper, the image loader and the base
 * callbacks.
 */
package com.ralsavex.sdk.ad.platform.c2s.fb;

import android.view.View;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.banner.AdBannerWrapBase;
import com.ralsavex.sdk.others.annotations.Pinned;
import com.fort.andJni.JniLib1747035603;

@Pinned
public class FbNativeBannerAd extends AdBannerWrapBase {
    /**
     * Final and created with the adapter, so getImageLoader never returns null and each banner
     * keeps one loader.
     */
    private final FbImageLoader imageLoader = new FbImageLoader();

    /**
     * Null until it is assigned; getNativeHelper returns it as is.
     */
    private FbNativeHelper nativeHelper;

    // Static accessors to the private fields and protected callbacks for the listener classes
    static void dispatchFillAndStartLoad(FbNativeBannerAd nativeBannerAd) {
        // Reports fill and the start of loading; completion is reported later through
        // dispatchLoadSuccess.
        nativeBannerAd.callbackThirdAdFillAndStartLoad(null);
    }

    static void dispatchRequestFailed(FbNativeBannerAd nativeBannerAd, String errorMsg) {
        // Same body as dispatchLoadFailed; the two names differ only for callers.
        nativeBannerAd.callbackAdRequestOrLoadFailed(null, errorMsg, true);
    }

    static FbNativeHelper getNativeHelper(FbNativeBannerAd nativeBannerAd) {
        return nativeBannerAd.nativeHelper;
    }

    static void dispatchLoadFailed(FbNativeBannerAd nativeBannerAd, String errorMsg) {
        nativeBannerAd.callbackAdRequestOrLoadFailed(null, errorMsg, true);
    }

    static void dispatchLoadSuccess(FbNativeBannerAd nativeBannerAd) {
        // Uses callbackAdLoadSuccess, not the combined fill-and-success callback, because fill was
        // already reported in dispatchFillAndStartLoad.
        nativeBannerAd.callbackAdLoadSuccess(null);
    }

    static FbImageLoader getImageLoader(FbNativeBannerAd nativeBannerAd) {
        return nativeBannerAd.imageLoader;
    }

    static void dispatchAdClicked(FbNativeBannerAd nativeBannerAd) {
        nativeBannerAd.callbackAdClicked(null);
    }

    @Override
    public void initSdk(String placementId, String unitId, AdInitCallback adInitCallback) {
        JniLib1747035603.cV(this, placementId, unitId, adInitCallback, 1459);
    }

    @Override
    public void createNetworkAd(AdLoadParams adLoadParams) throws Exception {
        JniLib1747035603.cV(this, adLoadParams, 1457);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1460);
    }

    @Override
    public View getAdView() throws Exception {
        // The view comes from JniLib1747035603.cL and is cast to View.
        return (View) JniLib1747035603.cL(this, 1458);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1747035603.cV(this, 1461);
    }
}
