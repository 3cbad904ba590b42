/*
 * Adapts a splash ad to AdSplashWrapBase. Each lifecycle override passes this instance, plus any
 * arguments, to JniLib1747035603. The static access$ methods let other classes in the package fire
 * the base class's protected callbacks for fill, load failure, exposure, close and click.
 */
package com.ralsavex.sdk.ad.platform.tpntick;

import android.view.View;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.splash.AdSplashWrapBase;
import com.fort.andJni.JniLib1747035603;

public class TpnTickSplashAd extends AdSplashWrapBase {

    /**
     * Typed as Object, so this class compiles without any ad-network type.
     */
    private Object nativeAd;

    // Accessors that let the listener classes reach the protected callbacks.
    static void access$34400(TpnTickSplashAd ad) {
        // Each accessor passes null as its callback's first argument.
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void access$34500(TpnTickSplashAd ad, String message) {
        ad.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void access$34600(TpnTickSplashAd ad) {
        // Uses the two-argument exposure callback with false, whereas the TpnTickVideoAd accessor
        // uses the one-argument form.
        ad.callbackAdExposure(null, false);
    }

    static void access$34700(TpnTickSplashAd ad) {
        ad.callbackAdClose(null);
    }

    static void access$34800(TpnTickSplashAd ad) {
        ad.callbackAdClicked(null);
    }

    @Override
    public void createNetworkAd(AdLoadParams loadParams) throws Exception {
        JniLib1747035603.cV(this, loadParams, 2164);
    }

    @Override
    public View getAdView() throws Exception {
        return (View) JniLib1747035603.cL(this, 2165);
    }

    @Override
    public void initSdk(String aid, String pid, AdInitCallback callback) {
        JniLib1747035603.cV(this, aid, pid, callback, 2166);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 2167);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1747035603.cV(this, 2168);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 2169);
    }
}
