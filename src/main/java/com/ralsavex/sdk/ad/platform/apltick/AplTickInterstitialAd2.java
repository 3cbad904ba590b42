/*
 * Interstitial wrapper whose init, create, load, show, destroy and video-flag methods each hand
 * this object and their arguments to JniLib1747035603, with an int that differs per method. The
 * static access$ helpers expose the listener field, the helper, the tag and the protected
 * callbacks to other code. Readiness is a plain flag rather than a platform query.
 */
package com.ralsavex.sdk.ad.platform.apltick;

import com.ralsavex.sdk.ad.api.AdStats;
import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.ralsavex.sdk.others.annotations.Pinned;
import com.fort.andJni.JniLib1747035603;

@Pinned
public class AplTickInterstitialAd2 extends AdInterstitialWrapBase {

    private AplTickBridge adListener;
    private final BitmapPair adHelper = new BitmapPair();
    /**
     * Starts false, and realIsReady returns it as is. In this class only access$35100 sets it, and
     * only to true.
     */
    private boolean ready;

    static void access$34400(AplTickInterstitialAd2 ad) {
        // Reports the fill with null info before the load starts.
        ad.callbackThirdAdFillAndStartLoad(null);
    }

    /**
     * Reports a load failure with null info and the flag true; access$34900 does exactly the same.
     */
    static void access$34600(AplTickInterstitialAd2 ad, String error) {
        ad.callbackAdRequestOrLoadFailed(null, error, true);
    }

    static AplTickBridge access$34700(AplTickInterstitialAd2 ad) {
        return ad.adListener;
    }

    static void access$34800(AplTickInterstitialAd2 ad, AdStats adStats) {
        // The parent class also fires onAdClosed on an InterstitialAdListener after its own
        // handling.
        ad.callbackAdClose(adStats);
    }

    static void access$34900(AplTickInterstitialAd2 ad, String error) {
        ad.callbackAdRequestOrLoadFailed(null, error, true);
    }

    static void access$35000(AplTickInterstitialAd2 ad, String error) {
        ad.callbackAdExposureFailed(error);
    }

    static boolean access$35100(AplTickInterstitialAd2 ad) {
        // Always returns true after setting the flag.
        ad.ready = true;
        return true;
    }

    static void access$35200(AplTickInterstitialAd2 ad) {
        // Null info; through the parent this also reaches InterstitialAdListener.onAdLoaded.
        ad.callbackAdLoadSuccess(null);
    }

    static BitmapPair access$35300(AplTickInterstitialAd2 ad) {
        return ad.adHelper;
    }

    static void access$35400(AplTickInterstitialAd2 ad) {
        ad.callbackAdClicked(null);
    }

    static String access$35500(AplTickInterstitialAd2 ad) {
        return ad.TAG;
    }

    @Override
    public void createNetworkAd(AdLoadParams loadParams) throws Exception {
        // Each lifecycle override passes this, its arguments and a per-method int to
        // JniLib1747035603. Any exception from there propagates to the caller.
        JniLib1747035603.cV(this, loadParams, 1290);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1747035603.cV(this, 1294);
    }

    @Override
    public void initSdk(String adId, String adConfig, AdInitCallback initCallback) {
        JniLib1747035603.cV(this, adId, adConfig, initCallback, 1291);
    }

    @Override
    public boolean isVideo() {
        return JniLib1747035603.cZ(this, 1292);
    }

    @Override
    public boolean realIsReady() {
        return ready;
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1293);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1295);
    }
}
