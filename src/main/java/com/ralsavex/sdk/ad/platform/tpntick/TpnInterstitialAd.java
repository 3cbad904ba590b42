/*
 * Adapts a tpntick interstitial to AdInterstitialWrapBase. The lifecycle overrides, isVideo and
 * onDestroy pass this object and their arguments to JniLib1747035603, while realIsReady reports
 * the ready flag. The static helpers let listener objects such as TpnInterstitialAd$1 set the flag
 * and fire the protected base callbacks.
 */
package com.ralsavex.sdk.ad.platform.tpntick;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

public class TpnInterstitialAd extends AdInterstitialWrapBase {
    /**
     * Holds the platform's interstitial object as a plain Object, typed only at run time.
     */
    private Object interstitialAd;
    /**
     * Both names are computed once, when the class is initialized, by Decoder2.decode.
     */
    private static final String nativeClassName = Decoder2.decode(new byte[]{}, new byte[]{});
    private static final String nativeMethodName = Decoder2.decode(new byte[]{}, new byte[]{});
    /**
     * Becomes true only through markReady and is returned by realIsReady.
     */
    private boolean ready;

    // Static accessors used by the listener objects
    static void fireAdClicked(TpnInterstitialAd ad) {
        ad.callbackAdClicked(null);
    }

    static void fireLoadFailed(TpnInterstitialAd ad, String msg) {
        ad.callbackAdRequestOrLoadFailed(null, msg, true);
    }

    static void fireAdClose(TpnInterstitialAd ad) {
        ad.callbackAdClose(null);
    }

    static void fireExposure(TpnInterstitialAd ad) {
        ad.callbackAdExposure(null);
    }

    /**
     * Returns the value just stored, true.
     */
    static boolean markReady(TpnInterstitialAd ad) {
        ad.ready = true;
        return true;
    }

    static void fireFillAndLoadSuccess(TpnInterstitialAd ad) {
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    /**
     * Stays false until markReady runs for this instance.
     */
    @Override
    public boolean realIsReady() {
        return ready;
    }

    @Override
    public void createNetworkAd(AdLoadParams loadParams) throws Exception {
        JniLib1747035603.cV(this, loadParams, 2108);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 2111);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 2113);
    }

    @Override
    public void initSdk(String mappingId, String packageName, AdInitCallback callback) {
        JniLib1747035603.cV(this, mappingId, packageName, callback, 2109);
    }

    @Override
    public boolean isVideo() {
        // Returns the boolean from cZ with 2110.
        return JniLib1747035603.cZ(this, 2110);
    }

    @Override
    public void onDestroy() throws Exception {
        // Passes this ad to cV with 2112 when the base class destroys it.
        JniLib1747035603.cV(this, 2112);
    }
}
