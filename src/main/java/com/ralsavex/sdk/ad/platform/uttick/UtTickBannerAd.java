/*
 * Adapts a third-party banner to the AdBannerWrapBase lifecycle. initSdk, createNetworkAd,
 * loadNetworkAd and onDestroy each pass this object, their arguments and a fixed integer to
 * JniLib1747035603. The static access$ methods turn banner events into base-class callbacks for
 * load success, load failure, click and going to the background.
 */
package com.ralsavex.sdk.ad.platform.uttick;

import android.view.View;
import android.view.ViewGroup;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.banner.AdBannerWrapBase;
import com.apd.sdk.tick.ut.show.services.banners.BannerView;
import com.fort.andJni.JniLib1747035603;

public class UtTickBannerAd extends AdBannerWrapBase {

    private BannerView bannerView;

    private ViewGroup adContainer;

    private boolean loaded;

    // Accessors reached from the native implementation.
    static void access$34400(UtTickBannerAd ad) {
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void access$34500(UtTickBannerAd ad, String message) {
        // The message is forwarded unchanged, with null as the first argument and true as the
        // last.
        ad.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void access$34600(UtTickBannerAd ad) {
        ad.callbackAdClicked(null);
    }

    static void access$34700(UtTickBannerAd ad) {
        ad.callbackApplicationWillEnterBackground();
    }

    @Override
    public void initSdk(String appId, String adId, AdInitCallback callback) {
        JniLib1747035603.cV(this, appId, adId, callback, 2218);
    }

    @Override
    public void createNetworkAd(final AdLoadParams param) throws Exception {
        JniLib1747035603.cV(this, param, 2217);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 2219);
    }

    @Override
    public View getAdView() throws Exception {
        // Returns the container field as is. No Java line in this class assigns it, so it stays
        // null until something else sets it.
        return adContainer;
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1747035603.cV(this, 2220);
    }
}
