/*
 * Adapts a Unity Ads video ad to AdVideoWrapBase with the same layout as UnityInterstitialAd.
 * Lifecycle overrides pass this instance to JniLib1747035603, and static access$ methods fire the
 * protected callbacks. access$34700 sets the ready flag that realIsReady returns.
 */
package com.ralsavex.sdk.ad.platform.unity;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.video.AdVideoWrapBase;
import com.fort.andJni.JniLib1747035603;

public class UnityVideoAd extends AdVideoWrapBase {

    private boolean ready;
    private String lastError;

    // Accessors that let the listener classes reach the protected callbacks.
    static void access$34400(UnityVideoAd ad) {
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void access$34500(UnityVideoAd ad, String message) {
        ad.callbackAdRequestOrLoadFailed(null, message, true);
    }

    /**
     * Show failures pass only the message to callbackAdExposureFailed.
     */
    static void access$34600(UnityVideoAd ad, String message) {
        ad.callbackAdExposureFailed(message);
    }

    static boolean access$34700(UnityVideoAd ad) {
        // Sets ready before returning the constant true; until then realIsReady returns false, the
        // boolean default.
        ad.ready = true;
        return true;
    }

    /**
     * Here access$34800 starts the video and access$34900 reports exposure, the reverse of
     * UnityInterstitialAd. Accessor numbers therefore cannot be matched across classes by name.
     */
    static void access$34800(UnityVideoAd ad) {
        ad.callbackAdVideoStart(null);
    }

    static void access$34900(UnityVideoAd ad) {
        ad.callbackAdExposure(null);
    }

    static void access$35000(UnityVideoAd ad) {
        ad.callbackAdClicked(null);
    }

    static void access$35100(UnityVideoAd ad) {
        ad.callbackAdVideoComplete(null);
    }

    static void access$35200(UnityVideoAd ad) {
        ad.callbackAdClose(null);
    }

    @Override
    public boolean realIsReady() {
        return ready;
    }

    @Override
    public void createNetworkAd(AdLoadParams params) throws Exception {
        JniLib1747035603.cV(this, params, 2203);
    }

    @Override
    public void initSdk(String appKey, String posID, AdInitCallback callback) {
        JniLib1747035603.cV(this, appKey, posID, callback, 2204);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 2205);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 2206);
    }
}
