/*
 * Adapts Pangle reward video ads to the SDK's AdVideoWrapBase lifecycle. initSdk, createNetworkAd,
 * loadNetworkAd and showNetworkAd forward to JniLib1747035603. The static access$ helpers let
 * other classes in the package store or read the TTRewardVideoAd, set the ready flag and fire the
 * base class's fill, failure, start, exposure, click, close, complete and load-success callbacks,
 * each with a null first argument. realIsReady reports the ready flag, which stays false until
 * access$35400 sets it.
 */
package com.ralsavex.sdk.ad.platform.pangle;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.video.AdVideoWrapBase;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.fort.andJni.JniLib1747035603;

public class PangleRewardVideoAd extends AdVideoWrapBase {

    private TTAdNative adNative;
    private AdSlot adSlot;

    private TTRewardVideoAd rewardVideoAd;
    /**
     * Only access$35400 writes this flag, and it always writes true.
     */
    private boolean ready;

    // Accessors used by the callback classes of this ad
    static TTRewardVideoAd access$34400(PangleRewardVideoAd rewardAd, TTRewardVideoAd rewardVideoAd) {
        rewardAd.rewardVideoAd = rewardVideoAd;
        return rewardVideoAd;
    }

    static void access$34500(PangleRewardVideoAd rewardAd) {
        rewardAd.callbackThirdAdFillAndStartLoad(null);
    }

    static void access$34600(PangleRewardVideoAd rewardAd, String message) {
        // Failures are reported with a null first argument, the given message and true.
        rewardAd.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void access$34700(PangleRewardVideoAd rewardAd, String message, Object[] args) {
        rewardAd.logE(message, args);
    }

    static void access$34800(PangleRewardVideoAd rewardAd) {
        rewardAd.callbackAdVideoStart(null);
    }

    static void access$34900(PangleRewardVideoAd rewardAd) {
        rewardAd.callbackAdExposure(null);
    }

    static void access$35000(PangleRewardVideoAd rewardAd) {
        rewardAd.callbackAdClicked(null);
    }

    static void access$35100(PangleRewardVideoAd rewardAd) {
        rewardAd.callbackAdClose(null);
    }

    static void access$35200(PangleRewardVideoAd rewardAd) {
        rewardAd.callbackAdVideoComplete(null);
    }

    /**
     * Read side of the rewardVideoAd field written by access$34400.
     */
    static TTRewardVideoAd access$35300(PangleRewardVideoAd rewardAd) {
        return rewardAd.rewardVideoAd;
    }

    /**
     * Always returns true, the value just stored.
     */
    static boolean access$35400(PangleRewardVideoAd rewardAd) {
        rewardAd.ready = true;
        return true;
    }

    static void access$35500(PangleRewardVideoAd rewardAd) {
        rewardAd.callbackAdLoadSuccess(null);
    }

    /**
     * Answers from the flag alone, so it becomes true only after access$35400 has run.
     */
    @Override
    public boolean realIsReady() {
        return this.ready;
    }

    @Override
    public void createNetworkAd(AdLoadParams adLoadParams) throws Exception {
        JniLib1747035603.cV(this, adLoadParams, 2052);
    }

    @Override
    public void initSdk(String appId, String appKey, AdInitCallback callback) {
        JniLib1747035603.cV(this, appId, appKey, callback, 2053);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 2054);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 2055);
    }
}
