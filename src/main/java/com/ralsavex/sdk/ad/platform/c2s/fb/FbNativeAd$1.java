/*
 * Listener that forwards FbNativeHelper events to an FbNativeAd. Load, click and exposure call the
 * matching static dispatch methods directly. onError passes its message with index 1435 to
 * JniLib1747035603.cV.
 */
package com.ralsavex.sdk.ad.platform.c2s.fb;

import com.fort.andJni.JniLib1747035603;

final class FbNativeAd$1 implements FbNativeHelper.FbNativeListener {
    FbNativeAd nativeAd;

    FbNativeAd$1(FbNativeAd nativeAd) {
        JniLib1747035603.cV(this, nativeAd, 1436);
    }

    @Override
    public final void onLoaded() {
        FbNativeAd.dispatchLoadSuccess(nativeAd);
    }

    @Override
    public final void onError(String errorMsg) {
        JniLib1747035603.cV(this, errorMsg, 1435);
    }

    @Override
    public final void onClick() {
        FbNativeAd.dispatchAdClicked(nativeAd);
    }

    @Override
    public final void onExposure() {
        FbNativeAd.dispatchAdExposure(nativeAd);
    }
}
