/*
 * Forwards NativeAdListener events to the owning TpnNativeAd. Load success, click and exposure go
 * straight to the matching static fire helpers, while onLoadFailed and onExposureFailed pass their
 * message to JniLib1747035603.cV with 2119 and 2120.
 */
package com.ralsavex.sdk.ad.platform.tpntick;

import com.fort.andJni.JniLib1747035603;

final class TpnNativeAd$1 implements TpnNativeWrapper.NativeAdListener {
    TpnNativeAd ad;

    TpnNativeAd$1(TpnNativeAd ad) {
        JniLib1747035603.cV(this, ad, 2121);
    }

    @Override
    public final void onLoadFailed(String msg) {
        JniLib1747035603.cV(this, msg, 2119);
    }

    @Override
    public final void onExposureFailed(String msg) {
        JniLib1747035603.cV(this, msg, 2120);
    }

    @Override
    public final void onLoadSuccess() {
        // A load success is reported as the fill-and-load callback.
        TpnNativeAd.fireFillAndLoadSuccess(ad);
    }

    @Override
    public final void onClick() {
        TpnNativeAd.fireAdClicked(ad);
    }

    @Override
    public final void onExposure() {
        TpnNativeAd.fireExposure(ad);
    }
}
