/*
 * Adapts a Unity Ads BannerView to AdBannerWrapBase. The create, init, load, view and destroy
 * methods pass this instance to JniLib1747035603. UnityBannerListener reports load and click
 * events back through the static accessors.
 */
package com.ralsavex.sdk.ad.platform.unity;

import android.view.View;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.banner.AdBannerWrapBase;
import com.fort.andJni.JniLib1747035603;
import com.unity3d.services.banners.BannerView;

public class UnityBannerAd extends AdBannerWrapBase {
    private BannerView bannerView;

    // Accessors that let the listener classes reach the protected callbacks.
    static void access$34400(UnityBannerAd ad) {
        // Called from UnityBannerListener.onBannerLoaded to report fill and load success.
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void access$34500(UnityBannerAd ad, String message) {
        // Passes the message unchanged as the failure text, with true as the third argument.
        ad.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void access$34600(UnityBannerAd ad) {
        ad.callbackAdClicked(null);
    }

    @Override
    public void createNetworkAd(AdLoadParams params) throws Exception {
        JniLib1747035603.cV(this, params, 2178);
    }

    @Override
    public View getAdView() throws Exception {
        // A result that is not a View fails the cast with ClassCastException.
        return (View) JniLib1747035603.cL(this, 2179);
    }

    @Override
    public void initSdk(String aid, String pid, AdInitCallback callback) {
        JniLib1747035603.cV(this, aid, pid, callback, 2180);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 2181);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1747035603.cV(this, 2182);
    }
}
