/*
 * Adapts a third-party interstitial to the AdInterstitialWrapBase lifecycle. initSdk,
 * createNetworkAd, loadNetworkAd, showNetworkAd and isVideo each hand this object, their arguments
 * and a fixed integer to JniLib1747035603. The static access$ methods map ad events to base-class
 * callbacks covering load, exposure, video start and end, click and close. One of them also sets
 * the ready flag that realIsReady reports.
 */
package com.ralsavex.sdk.ad.platform.uttick;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.fort.andJni.JniLib1747035603;

public class UtTickInterstitialAd extends AdInterstitialWrapBase {

    private String unitId;

    private boolean ready;

    // Accessors reached from the native implementation.
    static void access$34400(UtTickInterstitialAd ad) {
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void access$34500(UtTickInterstitialAd ad, String message) {
        ad.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void access$34600(UtTickInterstitialAd ad, String message) {
        ad.callbackAdExposureFailed(message);
    }

    /**
     * Marks the ad ready and always returns true. realIsReady reads this flag, and no Java line in
     * this class sets it back to false.
     */
    static boolean access$34700(UtTickInterstitialAd ad) {
        ad.ready = true;
        return true;
    }

    static void access$34800(UtTickInterstitialAd ad) {
        ad.callbackAdVideoStart(null);
    }

    static void access$34900(UtTickInterstitialAd ad) {
        ad.callbackAdExposure(null);
    }

    static void access$35000(UtTickInterstitialAd ad) {
        ad.callbackAdClicked(null);
    }

    /**
     * Unlike the other callbacks here, the video-complete callback is called with no argument.
     */
    static void access$35100(UtTickInterstitialAd ad) {
        ad.callbackAdVideoComplete();
    }

    static void access$35200(UtTickInterstitialAd ad) {
        ad.callbackAdClose(null);
    }

    @Override
    public void initSdk(String appId, String adId, AdInitCallback callback) {
        JniLib1747035603.cV(this, appId, adId, callback, 2227);
    }

    @Override
    public void createNetworkAd(final AdLoadParams param) throws Exception {
        JniLib1747035603.cV(this, param, 2226);
    }

    @Override
    public boolean isVideo() {
        return JniLib1747035603.cZ(this, 2228);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 2229);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 2230);
    }

    @Override
    public boolean realIsReady() {
        // Reports only the flag set through access$34700, so it stays false until that runs.
        return ready;
    }
}
