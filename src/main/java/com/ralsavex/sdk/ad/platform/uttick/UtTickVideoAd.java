/*
 * Adapts a third-party video ad to the AdVideoWrapBase lifecycle. initSdk, createNetworkAd,
 * loadNetworkAd and showNetworkAd each pass this object, their arguments and a fixed integer to
 * JniLib1747035603. The static access$ methods turn ad events into base-class callbacks for load,
 * exposure, video start and completion, click and close. One of them sets the ready flag behind
 * realIsReady.
 */
package com.ralsavex.sdk.ad.platform.uttick;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.video.AdVideoWrapBase;
import com.fort.andJni.JniLib1747035603;

public class UtTickVideoAd extends AdVideoWrapBase {

    private String unitId;

    private boolean ready;

    // Accessors reached from the native implementation.
    static void access$34400(UtTickVideoAd ad) {
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void access$34500(UtTickVideoAd ad, String message) {
        ad.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void access$34600(UtTickVideoAd ad, String message) {
        ad.callbackAdExposureFailed(message);
    }

    /**
     * Sets the ready flag and always returns true. Within this class's Java code the flag only
     * ever moves from false to true.
     */
    static boolean access$34700(UtTickVideoAd ad) {
        ad.ready = true;
        return true;
    }

    static void access$34800(UtTickVideoAd ad) {
        ad.callbackAdVideoStart(null);
    }

    static void access$34900(UtTickVideoAd ad) {
        ad.callbackAdExposure(null);
    }

    static void access$35000(UtTickVideoAd ad) {
        ad.callbackAdClicked(null);
    }

    static void access$35100(UtTickVideoAd ad) {
        // Here the video-complete callback receives a null argument, as the other callbacks in
        // this class do.
        ad.callbackAdVideoComplete(null);
    }

    static void access$35200(UtTickVideoAd ad) {
        ad.callbackAdClose(null);
    }

    @Override
    public void initSdk(String appId, String adId, AdInitCallback callback) {
        JniLib1747035603.cV(this, appId, adId, callback, 2247);
    }

    @Override
    public void createNetworkAd(final AdLoadParams param) throws Exception {
        JniLib1747035603.cV(this, param, 2246);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 2248);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 2249);
    }

    @Override
    public boolean realIsReady() {
        // Returns only the Java-side flag, so it reads false until access$34700 has run for this
        // instance.
        return ready;
    }
}
