/*
 * Interstitial adapter over AdInterstitialWrapBase. initSdk, createNetworkAd, loadNetworkAd,
 * showNetworkAd, isVideo and onDestroy hand this ad to JniLib1747035603. Static package helpers
 * expose the private KwaiNativeAdHelper and BitmapPair, raise the base-class callbacks and set the
 * readiness flag. realIsReady is the only override answered in Java, and it reads that flag.
 */
package com.ralsavex.sdk.ad.platform.c2s.kwai;

import com.ralsavex.sdk.ad.platform.apltick.BitmapPair;
import com.ralsavex.sdk.ad.api.AdStats;
import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.ralsavex.sdk.others.annotations.Pinned;
import com.fort.andJni.JniLib1747035603;

@Pinned
public class KwaiInterstitialAd2 extends AdInterstitialWrapBase {

    private KwaiNativeAdHelper listener;
    private final BitmapPair imageLoader = new BitmapPair();
    /**
     * False from construction. markReady is its only Java writer and only ever sets it to true.
     */
    private boolean ready;

    // Accessors for the listener classes of this ad
    static void notifyFillAndStartLoad(KwaiInterstitialAd2 ad) {
        ad.callbackThirdAdFillAndStartLoad(null);
    }

    static void notifyRequestFailed(KwaiInterstitialAd2 ad, String msg) {
        // Request and load failures report the same way, with a null first argument and the flag
        // true.
        ad.callbackAdRequestOrLoadFailed(null, msg, true);
    }

    static KwaiNativeAdHelper getListener(KwaiInterstitialAd2 ad) {
        return ad.listener;
    }

    /**
     * Unlike the other notifiers, closing passes along the caller's AdStats instead of null.
     */
    static void notifyClosed(KwaiInterstitialAd2 ad, AdStats stats) {
        ad.callbackAdClose(stats);
    }

    static void notifyLoadFailed(KwaiInterstitialAd2 ad, String msg) {
        ad.callbackAdRequestOrLoadFailed(null, msg, true);
    }

    static void notifyExposureFailed(KwaiInterstitialAd2 ad, String msg) {
        ad.callbackAdExposureFailed(msg);
    }

    /**
     * Always returns true, the value just stored.
     */
    static boolean markReady(KwaiInterstitialAd2 ad) {
        ad.ready = true;
        return true;
    }

    static void notifyLoadSuccess(KwaiInterstitialAd2 ad) {
        ad.callbackAdLoadSuccess(null);
    }

    static BitmapPair getImageLoader(KwaiInterstitialAd2 ad) {
        return ad.imageLoader;
    }

    static void notifyClicked(KwaiInterstitialAd2 ad) {
        ad.callbackAdClicked(null);
    }

    /**
     * Exposes the inherited TAG, read through the ad instance.
     */
    static String getTag(KwaiInterstitialAd2 ad) {
        return ad.TAG;
    }

    @Override
    public boolean realIsReady() {
        return ready;
    }

    @Override
    public void createNetworkAd(AdLoadParams comContext) throws Exception {
        JniLib1747035603.cV(this, comContext, 1619);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1622);
    }

    @Override
    public boolean isVideo() {
        return JniLib1747035603.cZ(this, 1621);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1747035603.cV(this, 1623);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1624);
    }

    @Override
    public void initSdk(String appId, String placementId, AdInitCallback callback) {
        JniLib1747035603.cV(this, appId, placementId, callback, 1620);
    }
}
