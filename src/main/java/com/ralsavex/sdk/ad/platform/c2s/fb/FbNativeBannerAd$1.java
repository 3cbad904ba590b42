/*
 * Listener that forwards FbNativeHelper events to an FbNativeBannerAd. A click calls
 * dispatchAdClicked directly. Load, error and exposure go to JniLib1747035603.cV with indexes
 * 1453, 1454 and 1455.
 */
package com.ralsavex.sdk.ad.platform.c2s.fb;

import com.fort.andJni.JniLib1747035603;

final class FbNativeBannerAd$1 implements FbNativeHelper.FbNativeListener {
    FbNativeBannerAd nativeBannerAd;

    FbNativeBannerAd$1(FbNativeBannerAd nativeBannerAd) {
        JniLib1747035603.cV(this, nativeBannerAd, 1456);
    }

    @Override
    public final void onLoaded() {
        JniLib1747035603.cV(this, 1453);
    }

    @Override
    public final void onError(String errorMsg) {
        JniLib1747035603.cV(this, errorMsg, 1454);
    }

    @Override
    public final void onClick() {
        FbNativeBannerAd.dispatchAdClicked(nativeBannerAd);
    }

    @Override
    public final void onExposure() {
        JniLib1747035603.cV(this, 1455);
    }
}
