/*
 * Banner format built on an AplTickBridge and a BitmapPair image loader, both handed to
 * same-package callers through static access methods, together with the base-class callbacks.
 * Init, ad creation, loading, producing the banner view and destroy are forwarded to
 * JniLib1747035603 with distinct constants. Fill and load success are separate reports:
 * access$34400 calls callbackThirdAdFillAndStartLoad and access$34800 calls callbackAdLoadSuccess.
 * access$34500 and access$34700 are identical failure reports.
 */
package com.ralsavex.sdk.ad.platform.apltick;

import android.view.View;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.banner.AdBannerWrapBase;
import com.ralsavex.sdk.others.annotations.Pinned;
import com.fort.andJni.JniLib1747035603;

@Pinned
public class AplTickImageBannerAd extends AdBannerWrapBase {

    private AplTickBridge bridge;
    /**
     * Created with the adapter and final, so every load of this instance uses the same loader;
     * access$34900 exposes it.
     */
    private final BitmapPair imageLoader = new BitmapPair();

    // Static bridges to the protected base-class callbacks and fields.
    static void access$34400(AplTickImageBannerAd imageBannerAd) {
        imageBannerAd.callbackThirdAdFillAndStartLoad(null);
    }

    /**
     * Passes null and true along with the message, the same as access$34700.
     */
    static void access$34500(AplTickImageBannerAd imageBannerAd, String err) {
        imageBannerAd.callbackAdRequestOrLoadFailed(null, err, true);
    }

    static AplTickBridge access$34600(AplTickImageBannerAd imageBannerAd) {
        return imageBannerAd.bridge;
    }

    static void access$34700(AplTickImageBannerAd imageBannerAd, String err) {
        imageBannerAd.callbackAdRequestOrLoadFailed(null, err, true);
    }

    static void access$34800(AplTickImageBannerAd imageBannerAd) {
        imageBannerAd.callbackAdLoadSuccess(null);
    }

    static BitmapPair access$34900(AplTickImageBannerAd imageBannerAd) {
        return imageBannerAd.imageLoader;
    }

    static void access$35000(AplTickImageBannerAd imageBannerAd) {
        imageBannerAd.callbackAdClicked(null);
    }

    // Methods calling JniLib1747035603 have their bodies in native code.
    @Override public void initSdk(String appId, String appKey, AdInitCallback initCallback) {
        JniLib1747035603.cV(this, appId, appKey, initCallback, 1275);
    }

    @Override public void createNetworkAd(AdLoadParams params) throws Exception {
        JniLib1747035603.cV(this, params, 1273);
    }

    @Override public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1276);
    }

    /**
     * The result of cL is cast, so a non-View value would throw ClassCastException here, while
     * null is returned as null.
     */
    @Override public View getAdView() throws Exception {
        return (View) JniLib1747035603.cL(this, 1274);
    }

    @Override public void onDestroy() throws Exception {
        JniLib1747035603.cV(this, 1277);
    }
}
