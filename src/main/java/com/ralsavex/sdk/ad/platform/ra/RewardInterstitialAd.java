/*
 * Adapts a reward-platform interstitial to AdInterstitialWrapBase. The lifecycle overrides
 * (initSdk, createNetworkAd, loadNetworkAd, showNetworkAd, isVideo) pass this object and their
 * arguments to JniLib1747035603, while realIsReady answers from the private ready flag. The
 * package-private static helpers give listener objects such as RewardInterstitialAd$1 access to
 * the ready and shown flags, to logD and to the protected base callbacks.
 */
package com.ralsavex.sdk.ad.platform.ra;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.ralsavex.sdk.others.annotations.Pinned;
import com.fort.andJni.JniLib1747035603;

@Pinned
public class RewardInterstitialAd extends AdInterstitialWrapBase {
    /**
     * Becomes true only through markReady and is what realIsReady reports to the base class.
     */
    private boolean ready;
    /**
     * Read through isShown and reset through clearShown.
     */
    private boolean shown;

    // Static accessors used by the listener objects
    static void fireAdClicked(RewardInterstitialAd ad) {
        ad.callbackAdClicked(null);
    }

    static void fireLoadFailed(RewardInterstitialAd ad, String msg) {
        // Load failures are reported with a null first argument and true as the third, whatever
        // the message is.
        ad.callbackAdRequestOrLoadFailed(null, msg, true);
    }

    static void writeLog(RewardInterstitialAd ad, String format, Object[] args) {
        ad.logD(format, args);
    }

    static void fireAdClose(RewardInterstitialAd ad) {
        ad.callbackAdClose(null);
    }

    static void fireExposureFailed(RewardInterstitialAd ad, String msg) {
        ad.callbackAdExposureFailed(msg);
    }

    static boolean isShown(RewardInterstitialAd ad) {
        return ad.shown;
    }

    /**
     * Returns the value it just stored, true, so a caller can set the flag and test it in one
     * expression.
     */
    static boolean markReady(RewardInterstitialAd ad) {
        ad.ready = true;
        return true;
    }

    /**
     * Returns the value it just stored, false.
     */
    static boolean clearShown(RewardInterstitialAd ad) {
        ad.shown = false;
        return false;
    }

    static void fireFillAndLoadSuccess(RewardInterstitialAd ad) {
        // Unlike the banner adapter, success here is reported through the fill-and-load callback,
        // not callbackAdLoadSuccess.
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void fireExposure(RewardInterstitialAd ad) {
        ad.callbackAdExposure(null);
    }

    @Override
    public boolean isVideo() {
        return JniLib1747035603.cZ(this, 2079);
    }

    @Override
    public boolean realIsReady() {
        // Stays false until markReady runs for this instance.
        return ready;
    }

    @Override
    public void createNetworkAd(AdLoadParams loadParams) throws Exception {
        JniLib1747035603.cV(this, loadParams, 2077);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 2080);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 2081);
    }

    @Override
    public void initSdk(String mappingId, String packageName, AdInitCallback callback) {
        JniLib1747035603.cV(this, mappingId, packageName, callback, 2078);
    }
}
