/*
 * Interstitial adapter over AdInterstitialWrapBase. Its init, load, show, readiness and isVideo
 * work is delegated to the native library, each method under a fixed identifier. The static access
 * methods expose the base class's callbacks to the handler classes: load success and failure,
 * video start and completion, exposure and exposure failure, click, close, and logging.
 */
package com.ralsavex.sdk.ad.platform.c2s.adapter;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.fort.andJni.JniLib1747035603;

public class VgInterstitialAdapter extends AdInterstitialWrapBase {

    // Static accessors for the callback handlers.
    static void access$34400(VgInterstitialAdapter adapter) {
        adapter.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void access$34500(VgInterstitialAdapter adapter, String message) {
        // This accessor and access$34800 report a load failure identically: a null first argument
        // and the flag true.
        adapter.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void access$34600(VgInterstitialAdapter adapter, String message, Object[] args) {
        adapter.logI(message, args);
    }

    static void access$34700(VgInterstitialAdapter adapter) {
        adapter.callbackAdVideoStart(null);
    }

    static void access$34800(VgInterstitialAdapter adapter, String message) {
        adapter.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void access$34900(VgInterstitialAdapter adapter) {
        // Unlike the other event accessors, this base callback is called with no argument.
        adapter.callbackAdVideoComplete();
    }

    static void access$35000(VgInterstitialAdapter adapter, String message) {
        adapter.callbackAdExposureFailed(message);
    }

    static void access$35100(VgInterstitialAdapter adapter) {
        adapter.callbackAdClose(null);
    }

    static void access$35200(VgInterstitialAdapter adapter) {
        adapter.callbackAdClicked(null);
    }

    static void access$35300(VgInterstitialAdapter adapter) {
        adapter.callbackAdExposure(null);
    }

    @Override
    public void initSdk(String name, String appId, AdInitCallback callback) {
        JniLib1747035603.cV(this, name, appId, callback, 1678);
    }

    @Override
    public boolean isVideo() {
        // The base class reads this to decide whether the interstitial is a video; the answer
        // comes from native identifier 1679.
        return JniLib1747035603.cZ(this, 1679);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1680);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1682);
    }

    @Override
    public boolean realIsReady() {
        // Readiness is decided by native code (1681) rather than by a check in this class.
        return JniLib1747035603.cZ(this, 1681);
    }

    @Override
    public void createNetworkAd(AdLoadParams entity) throws Exception {

    }
}
