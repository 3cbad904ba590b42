/*
 * Video ad adapter over AdVideoWrapBase. Its init, load, show and readiness check each call into
 * the native library with a fixed identifier. The static access methods forward events to the base
 * class's callbacks: fill success, load failure, video start and completion, exposure, exposure
 * failure, click, close, and logging.
 */
package com.ralsavex.sdk.ad.platform.c2s.adapter;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.video.AdVideoWrapBase;
import com.fort.andJni.JniLib1747035603;

public class VgVideoAdapter extends AdVideoWrapBase {

    // Static accessors for the callback handlers.
    static void access$34400(VgVideoAdapter adapter) {
        adapter.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void access$34500(VgVideoAdapter adapter, String message) {
        // This accessor and access$34800 both report a load failure with a null first argument and
        // the flag true.
        adapter.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void access$34600(VgVideoAdapter adapter, String message, Object[] args) {
        adapter.logI(message, args);
    }

    static void access$34700(VgVideoAdapter adapter) {
        adapter.callbackAdVideoStart(null);
    }

    static void access$34800(VgVideoAdapter adapter, String message) {
        adapter.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void access$34900(VgVideoAdapter adapter) {
        // The completion callback here takes a null argument.
        adapter.callbackAdVideoComplete(null);
    }

    static void access$35000(VgVideoAdapter adapter, String message) {
        adapter.callbackAdExposureFailed(message);
    }

    static void access$35100(VgVideoAdapter adapter) {
        adapter.callbackAdClose(null);
    }

    static void access$35200(VgVideoAdapter adapter) {
        adapter.callbackAdClicked(null);
    }

    static void access$35300(VgVideoAdapter adapter) {
        adapter.callbackAdExposure(null);
    }

    @Override
    public void initSdk(String name, String appId, AdInitCallback callback) {
        JniLib1747035603.cV(this, name, appId, callback, 1695);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1696);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1698);
    }

    @Override
    public boolean realIsReady() {
        // Whether the video can be shown is decided by native identifier 1697.
        return JniLib1747035603.cZ(this, 1697);
    }

    @Override
    public void createNetworkAd(AdLoadParams entity) throws Exception {
        
    }
}
