/*
 * Adapts a reward-platform rewarded video to AdVideoWrapBase. initSdk, createNetworkAd,
 * loadNetworkAd and showNetworkAd pass this object and their arguments to JniLib1747035603, and
 * realIsReady reports the ready flag. The package-private static helpers let listener objects read
 * and change the shown and ready flags, write logs and fire the base callbacks, including video
 * start and video complete.
 */
package com.ralsavex.sdk.ad.platform.ra;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.video.AdVideoWrapBase;
import com.ralsavex.sdk.others.annotations.Pinned;
import com.fort.andJni.JniLib1747035603;

@Pinned
public class RewardVideoAd extends AdVideoWrapBase {
    /**
     * Read through isShown and reset to false through clearShown.
     */
    private boolean shown;
    /**
     * Unlike the interstitial, this flag can be set either way, through setReady, and read both by
     * isAdReady and realIsReady.
     */
    private boolean ready = false;

    // Static accessors used by the listener objects
    static void fireAdClicked(RewardVideoAd ad) {
        ad.callbackAdClicked(null);
    }

    static void fireExposureFailed(RewardVideoAd ad, String msg) {
        ad.callbackAdExposureFailed(msg);
    }

    static void writeLog(RewardVideoAd ad, String format, Object[] args) {
        ad.logD(format, args);
    }

    /**
     * Returns its argument, so setReady(ad, false) stores false and returns false.
     */
    static boolean setReady(RewardVideoAd ad, boolean ready) {
        ad.ready = ready;
        return ready;
    }

    static void fireAdClose(RewardVideoAd ad) {
        ad.callbackAdClose(null);
    }

    static void fireLoadFailed(RewardVideoAd ad, String msg) {
        // Failures are reported with a null first argument and true as the third, whatever the
        // message.
        ad.callbackAdRequestOrLoadFailed(null, msg, true);
    }

    static void fireVideoComplete(RewardVideoAd ad) {
        // Passes null to the completion callback.
        ad.callbackAdVideoComplete(null);
    }

    static void fireExposure(RewardVideoAd ad) {
        ad.callbackAdExposure(null);
    }

    static void fireVideoStart(RewardVideoAd ad) {
        ad.callbackAdVideoStart(null);
    }

    static boolean isShown(RewardVideoAd ad) {
        return ad.shown;
    }

    /**
     * Returns the value just stored, false.
     */
    static boolean clearShown(RewardVideoAd ad) {
        ad.shown = false;
        return false;
    }

    /**
     * Gives listener code the same value that realIsReady reports to the base class.
     */
    static boolean isAdReady(RewardVideoAd ad) {
        return ad.ready;
    }

    static void fireFillAndLoadSuccess(RewardVideoAd ad) {
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    @Override
    public boolean realIsReady() {
        // Reflects the last value passed to setReady, starting from false.
        return ready;
    }

    @Override
    public void createNetworkAd(AdLoadParams loadParams) throws Exception {
        JniLib1747035603.cV(this, loadParams, 2086);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 2088);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 2089);
    }

    @Override
    public void initSdk(String mappingId, String packageName, AdInitCallback callback) {
        JniLib1747035603.cV(this, mappingId, packageName, callback, 2087);
    }


}
