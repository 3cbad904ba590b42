/*
 * BridgeCallback for an AplTickNativeAd: fill, click and exposure call the adapter's static access
 * methods, which map to fill-and-load success, click and exposure, while a failure message goes to
 * JniLib1747035603 with the constant 1219.
 */
package com.ralsavex.sdk.ad.platform.apltick;

import com.fort.andJni.JniLib1747035603;

final class AplTickNativeAd$1 implements AplTickBridge.BridgeCallback {
    /**
     * Read by three callback methods but never assigned in Java; the constructor passes the
     * adapter only to cV.
     */
    AplTickNativeAd nativeAd;

    // Construction is handled in native code.
    AplTickNativeAd$1(AplTickNativeAd nativeAd) {
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = nativeAd;
        args[2] = 1220;
        JniLib1747035603.cV(args);
    }

    @Override
    public final void onAdFilled() {
         AplTickNativeAd.access$34400(nativeAd);
    }

    @Override
    public final void onAdFailed(String err) {
         JniLib1747035603.cV(this, err, 1219);
    }

    @Override
    public final void onAdClicked() {
         AplTickNativeAd.access$34600(nativeAd);
    }

    @Override
    public final void onAdExposed() {
         AplTickNativeAd.access$34700(nativeAd);
    }
}
