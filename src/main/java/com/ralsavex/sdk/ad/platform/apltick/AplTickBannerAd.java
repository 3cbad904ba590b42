/*
 * Banner adapter on AdBannerWrapBase that keeps the loaded banner View in adView and reports load
 * failure, fill-and-load success and clicks to the base class through static access methods that
 * same-package code such as AplTickBannerAd$1 can reach. SDK init, loading, exposure reporting and
 * destroy are forwarded to JniLib1747035603, each with its own constant. getAdView returns the
 * stored view as is. createNetworkAd is empty, so the creation step does no Java work for this
 * format.
 */
package com.ralsavex.sdk.ad.platform.apltick;

import android.view.View;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.banner.AdBannerWrapBase;
import com.ralsavex.sdk.core.utils.LogUtils;
import com.ralsavex.sdk.core.utils.RefUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

public class AplTickBannerAd extends AdBannerWrapBase {

    /**
     * Never assigned by Java code in this class; getAdView returns it unchanged and access$34700
     * does nothing while it is null.
     */
    private View adView;

    // Static bridges to the protected base-class callbacks.
    static void access$34400(AplTickBannerAd bannerAd, String err) {
        bannerAd.callbackAdRequestOrLoadFailed(null, err, true);
    }

    static void access$34500(AplTickBannerAd bannerAd) {
        bannerAd.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void access$34600(AplTickBannerAd bannerAd) {
        bannerAd.callbackAdClicked(null);
    }

    // Calls two methods on the loaded banner view by reflection; failures are only logged.
    static void access$34700(AplTickBannerAd bannerAd) {
        View currentView = bannerAd.adView;
        if (currentView != null) {
            // Any Throwable from method lookup or invocation is caught and logged as a warning, so
            // callers never get an error from this step; if the first call throws, the second is
            // skipped.
            try {
                RefUtils.getMethod(currentView.getClass(),
                        Decoder2.decode(new byte[] {}, new byte[] {}), String.class, String.class)
                        .invoke(bannerAd.adView,
                                Decoder2.decode(new byte[] {}, new byte[] {}),
                                Decoder2.decode(new byte[] {}, new byte[] {}));
                RefUtils.getMethod(bannerAd.adView.getClass(),
                        Decoder2.decode(new byte[] {}, new byte[] {})).invoke(bannerAd.adView);
            } catch (Throwable e) {
                LogUtils.w(bannerAd.TAG, Decoder2.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    // Methods calling JniLib1747035603 have their bodies in native code.
    @Override public void initSdk(String appId, String appKey, AdInitCallback initCallback) {
        JniLib1747035603.cV(this, appId, appKey, initCallback, 1249);
    }

    /**
     * Empty, so nothing is created here before loadNetworkAd runs.
     */
    @Override public void createNetworkAd(AdLoadParams params) throws Exception {

    }

    @Override public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1250);
    }

    private void reportExposure() {
        JniLib1747035603.cV(this, 1252);
    }

    /**
     * Returns null until something assigns adView.
     */
    @Override
    public View getAdView() throws Exception {
        return adView;
    }

    @Override public void onDestroy() throws Exception {
        JniLib1747035603.cV(this, 1251);
    }
}
