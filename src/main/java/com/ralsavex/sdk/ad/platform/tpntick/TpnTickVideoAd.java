/*
 * Adapts a video ad to AdVideoWrapBase in the same way as the splash adapter. Lifecycle overrides
 * hand this instance to JniLib1747035603, and static access$ methods expose the protected
 * callbacks for completion, failure, click, exposure, render, video start, fill and close.
 * Readiness is kept in a Java field that access$35100 sets to true and realIsReady reads.
 */
package com.ralsavex.sdk.ad.platform.tpntick;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.video.AdVideoWrapBase;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

public class TpnTickVideoAd extends AdVideoWrapBase {

    private static final String decodedText = Decoder2.decode(new byte[]{}, new byte[]{});
    private static final String decodedExtraText = Decoder2.decode(new byte[]{}, new byte[]{});

    private Object networkAd;
    private boolean ready;

    // Accessors that let the listener classes reach the protected callbacks.
    static void access$34400(TpnTickVideoAd ad) {
        ad.callbackAdVideoComplete(null);
    }

    static void access$34500(TpnTickVideoAd ad, String message) {
        ad.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void access$34600(TpnTickVideoAd ad) {
        ad.callbackAdClicked(null);
    }

    static void access$34700(TpnTickVideoAd ad) {
        ad.callbackAdExposure(null);
    }

    static void access$34800(TpnTickVideoAd ad) {
        // Reports rendering through reportAdRender rather than through a callback method.
        ad.reportAdRender(null);
    }

    static void access$34900(TpnTickVideoAd ad) {
        ad.callbackAdVideoStart(null);
    }

    static void access$35000(TpnTickVideoAd ad) {
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    static boolean access$35100(TpnTickVideoAd ad) {
        // Returns the constant true after setting ready, so realIsReady answers true from this
        // point unless the field is reset.
        ad.ready = true;
        return true;
    }

    static void access$35200(TpnTickVideoAd ad) {
        ad.callbackAdClose(null);
    }

    @Override
    public boolean realIsReady() {
        // Before access$35100 runs this is false, the default value of a boolean field.
        return ready;
    }

    @Override
    public void createNetworkAd(AdLoadParams params) throws Exception {
        JniLib1747035603.cV(this, params, 2149);
    }

    @Override
    public void initSdk(String appKey, String posID, AdInitCallback callback) {
        JniLib1747035603.cV(this, appKey, posID, callback, 2150);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 2151);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1747035603.cV(this, 2152);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 2153);
    }
}
