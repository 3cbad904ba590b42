/*
 * Adapts a Unity Ads interstitial to AdInterstitialWrapBase. The lifecycle overrides and isVideo
 * hand this instance to JniLib1747035603, and the static access$ methods fire the protected
 * callbacks. Load failures go to callbackAdRequestOrLoadFailed and show failures to
 * callbackAdExposureFailed, while readiness is a Java field set by access$34700.
 */
package com.ralsavex.sdk.ad.platform.unity;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.fort.andJni.JniLib1747035603;

public class UnityInterstitialAd extends AdInterstitialWrapBase {

    private boolean ready;
    private String lastError;

    // Accessors that let the listener classes reach the protected callbacks.
    static void access$34400(UnityInterstitialAd ad) {
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void access$34500(UnityInterstitialAd ad, String message) {
        ad.callbackAdRequestOrLoadFailed(null, message, true);
    }

    /**
     * Passes only the message, unlike the load-failure accessor above.
     */
    static void access$34600(UnityInterstitialAd ad, String message) {
        ad.callbackAdExposureFailed(message);
    }

    static boolean access$34700(UnityInterstitialAd ad) {
        // Sets ready and returns the constant true, so realIsReady answers true from here unless
        // the field is reset.
        ad.ready = true;
        return true;
    }

    static void access$34800(UnityInterstitialAd ad) {
        ad.callbackAdExposure(null);
    }

    static void access$34900(UnityInterstitialAd ad) {
        ad.callbackAdVideoStart(null);
    }

    static void access$35000(UnityInterstitialAd ad) {
        ad.callbackAdClicked(null);
    }

    static void access$35100(UnityInterstitialAd ad) {
        // Calls the no-argument callbackAdVideoComplete, while UnityVideoAd passes null to a
        // one-argument form.
        ad.callbackAdVideoComplete();
    }

    static void access$35200(UnityInterstitialAd ad) {
        ad.callbackAdClose(null);
    }

    @Override
    public boolean realIsReady() {
        return ready;
    }

    @Override
    public boolean isVideo() {
        return JniLib1747035603.cZ(this, 2190);
    }

    @Override
    public void createNetworkAd(AdLoadParams loadParams) throws Exception {
        JniLib1747035603.cV(this, loadParams, 2188);
    }

    @Override
    public void initSdk(String aid, String pid, AdInitCallback callback) {
        JniLib1747035603.cV(this, aid, pid, callback, 2189);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 2191);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 2192);
    }
}
