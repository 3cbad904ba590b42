/*
 * Bridge listener bound to an ApLtickSplashAd. Each of its four events (fill, failure, click and
 * exposure) is forwarded with this object to JniLib1747035603. Unlike the interstitial listener,
 * its click handler does not call the owner directly in Java.
 */
package com.ralsavex.sdk.ad.platform.apltick;

import com.fort.andJni.JniLib1747035603;

final class SplashBridgeCallback implements AplTickBridge.BridgeCallback {

    /**
     * Holds the splash ad this listener belongs to.
     */
    ApLtickSplashAd owner;

    SplashBridgeCallback(ApLtickSplashAd owner2) {
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = owner2;
        args[2] = 1300;
        JniLib1747035603.cV(args);
    }

    @Override
    public final void onAdFilled() {
        JniLib1747035603.cV(this, 1296);
    }

    @Override
    public final void onAdFailed(String str) {
        JniLib1747035603.cV(this, str, 1297);
    }

    @Override
    public final void onAdClicked() {
        JniLib1747035603.cV(this, 1298);
    }

    @Override
    public final void onAdExposed() {
        JniLib1747035603.cV(this, 1299);
    }
}
