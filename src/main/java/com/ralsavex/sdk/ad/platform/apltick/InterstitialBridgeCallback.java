/*
 * Receives bridge events for an AplTickInterstitialAd2. A click goes straight to the owner's
 * access$35400 accessor in Java. Fill, failure and exposure events are forwarded with this
 * callback to JniLib1747035603.
 */
package com.ralsavex.sdk.ad.platform.apltick;

import com.fort.andJni.JniLib1747035603;

final class InterstitialBridgeCallback implements AplTickBridge.BridgeCallback {
    /**
     * Read by onAdClicked, so it has to be set before a click arrives, or that call gets a null
     * owner.
     */
    AplTickInterstitialAd2 owner;

    InterstitialBridgeCallback(AplTickInterstitialAd2 owner2) {
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = owner2;
        args[2] = 1283;
        JniLib1747035603.cV(args);
    }

    @Override
    public final void onAdFilled() {
        JniLib1747035603.cV(this, 1280);
    }

    @Override
    public final void onAdFailed(String str) {
        JniLib1747035603.cV(this, str, 1281);
    }

    @Override
    public final void onAdClicked() {
        AplTickInterstitialAd2.access$35400(owner);
    }

    @Override
    public final void onAdExposed() {
        JniLib1747035603.cV(this, 1282);
    }
}
