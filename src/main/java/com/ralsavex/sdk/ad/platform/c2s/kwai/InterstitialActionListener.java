/*
 * Relays interstitial ad events from the KwaiNativeAdHelper action interface to
 * KwaiInterstitialAd2. Clicks call KwaiInterstitialAd2.notifyClicked directly, and errors,
 * exposures and closes go to JniLib1747035603.cV, each with a distinct int constant.
 */
package com.ralsavex.sdk.ad.platform.c2s.kwai;

import com.fort.andJni.JniLib1747035603;

final class InterstitialActionListener implements KwaiNativeAdHelper.ActionListener {

    KwaiInterstitialAd2 owner;

    InterstitialActionListener(KwaiInterstitialAd2 outer) {
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = outer;
        args[2] = 1612;
        JniLib1747035603.cV(args);
    }

    @Override
    public final void onError(String msg) {
        JniLib1747035603.cV(this, msg, 1610);
    }

    @Override
    public final void onExposure() {
        JniLib1747035603.cV(this, 1609);
    }

    @Override
    public final void onClick() {
        // owner must be non-null here, since notifyClicked dereferences it.
        KwaiInterstitialAd2.notifyClicked(owner);
    }

    @Override
    public final void onClose() {
        JniLib1747035603.cV(this, 1611);
    }
}
