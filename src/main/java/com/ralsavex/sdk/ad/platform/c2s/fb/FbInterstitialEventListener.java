/*
 * Receives native-ad events for one FbInterstitialAd2. A click goes straight to the owner's
 * notifyClicked. Load, error and exposure events, and construction, are passed to JniLib1747035603
 * with this listener.
 */
package com.ralsavex.sdk.ad.platform.c2s.fb;

import com.fort.andJni.JniLib1747035603;

final class FbInterstitialEventListener implements FbNativeHelper.FbNativeListener {
    FbInterstitialAd2 owner;

    @Override
    public final void onClick() {
        // If owner is still null, notifyClicked throws NullPointerException when it dereferences
        // the ad.
        FbInterstitialAd2.notifyClicked(this.owner);
    }

    FbInterstitialEventListener(FbInterstitialAd2 fbInterstitialAd2) {
        JniLib1747035603.cV(new Object[]{this, fbInterstitialAd2, 1467});
    }

    @Override
    public final void onLoaded() {
        JniLib1747035603.cV(this, 1464);
    }

    @Override
    public final void onError(String str) {
        JniLib1747035603.cV(this, str, 1465);
    }

    @Override
    public final void onExposure() {
        JniLib1747035603.cV(this, 1466);
    }
}
