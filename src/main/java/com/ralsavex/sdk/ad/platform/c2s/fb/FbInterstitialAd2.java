/*
 * Adapts one interstitial placement to AdInterstitialWrapBase. The lifecycle overrides (create,
 * load, show, destroy, init and isVideo) each pass this ad and their arguments to
 * JniLib1747035603. The package-level static helpers let the listener classes in this package read
 * private fields and fire the protected base-class callbacks. In the shown Java, the ready flag
 * becomes true only through markReady, and realIsReady reads it.
 */
package com.ralsavex.sdk.ad.platform.c2s.fb;

import com.ralsavex.sdk.ad.api.AdStats;
import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.ralsavex.sdk.others.annotations.Pinned;
import com.fort.andJni.JniLib1747035603;

@Pinned
public class FbInterstitialAd2 extends AdInterstitialWrapBase {
    /**
     * Listeners in this package read this through getEventListener.
     */
    private FbNativeHelper eventListener;
    private final FbImageLoader helper = new FbImageLoader();
    /**
     * Java gives this a default of false. markReady sets it to true, and realIsReady returns it.
     */
    private boolean ready;

    // Static accessors to this ad's state and callbacks.
    static void notifyFillAndStartLoad(FbInterstitialAd2 ad) {
        ad.callbackThirdAdFillAndStartLoad(null);
    }

    static void notifyLoadFailed(FbInterstitialAd2 ad, String message) {
        // Calls the same base method, with true as the third argument, as notifyRequestFailed does
        // below.
        ad.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static FbNativeHelper getEventListener(FbInterstitialAd2 ad) {
        return ad.eventListener;
    }

    static void notifyClose(FbInterstitialAd2 ad, AdStats adStats) {
        ad.callbackAdClose(adStats);
    }

    static void notifyRequestFailed(FbInterstitialAd2 ad, String message) {
        ad.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void notifyExposureFailed(FbInterstitialAd2 ad, String message) {
        ad.callbackAdExposureFailed(message);
    }

    static boolean markReady(FbInterstitialAd2 ad) {
        ad.ready = true;
        // Returns the value it just stored, so a caller can set the flag and test the result in
        // one expression.
        return true;
    }

    static void notifyLoadSuccess(FbInterstitialAd2 ad) {
        ad.callbackAdLoadSuccess(null);
    }

    static FbImageLoader getHelper(FbInterstitialAd2 ad) {
        return ad.helper;
    }

    static void notifyClicked(FbInterstitialAd2 ad) {
        ad.callbackAdClicked(null);
    }

    static String tagOf(FbInterstitialAd2 ad) {
        // TAG is inherited from the base class. This lets classes in the package log under the
        // ad's own tag.
        return ad.TAG;
    }

    @Override
    public boolean realIsReady() {
        // Returns whatever markReady last left in the flag.
        return this.ready;
    }

    @Override
    public void createNetworkAd(AdLoadParams adInfo) throws Exception {
        JniLib1747035603.cV(this, adInfo, 1474);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1477);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1479);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1747035603.cV(this, 1478);
    }

    @Override
    public void initSdk(String sid, String placementId, AdInitCallback callback) {
        JniLib1747035603.cV(this, sid, placementId, callback, 1475);
    }

    @Override
    public boolean isVideo() {
        // The boolean result comes straight from JniLib1747035603.cZ.
        return JniLib1747035603.cZ(this, 1476);
    }
}
