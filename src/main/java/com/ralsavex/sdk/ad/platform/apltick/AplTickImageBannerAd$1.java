/*
 * BridgeCallback for an AplTickImageBannerAd: clicks go directly through access$35000 to
 * callbackAdClicked, while fill, failure and exposure are passed to JniLib1747035603 with the
 * constants 1269, 1270 and 1271.
 */
package com.ralsavex.sdk.ad.platform.apltick;

import com.fort.andJni.JniLib1747035603;

final class AplTickImageBannerAd$1 implements AplTickBridge.BridgeCallback {
    /**
     * Set by no Java statement, yet onAdClicked reads it, so it has to be non-null before a click
     * arrives or access$35000 throws NullPointerException.
     */
    AplTickImageBannerAd imageBannerAd;

    // Construction is handled in native code.
    AplTickImageBannerAd$1(AplTickImageBannerAd imageBannerAd) {
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = imageBannerAd;
        args[2] = 1272;
        JniLib1747035603.cV(args);
    }

    @Override
    public final void onAdFilled() {
         JniLib1747035603.cV(this, 1269);
    }

    @Override
    public final void onAdFailed(String err) {
         JniLib1747035603.cV(this, err, 1270);
    }

    @Override
    public final void onAdClicked() {
         AplTickImageBannerAd.access$35000(imageBannerAd);
    }

    @Override
    public final void onAdExposed() {
         JniLib1747035603.cV(this, 1271);
    }
}
