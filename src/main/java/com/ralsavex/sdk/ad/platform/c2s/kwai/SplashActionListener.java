/*
 * Relays splash ad events from the KwaiNativeAdHelper action interface for KwaiSplashAd. Unlike
 * the banner and interstitial listeners, it sends all four events, clicks included, to
 * JniLib1747035603.cV with this listener and a distinct int constant.
 */
package com.ralsavex.sdk.ad.platform.c2s.kwai;

import com.fort.andJni.JniLib1747035603;

final class SplashActionListener implements KwaiNativeAdHelper.ActionListener {

    KwaiSplashAd owner;

    SplashActionListener(KwaiSplashAd outer) {
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = outer;
        args[2] = 1629;
        JniLib1747035603.cV(args);
    }

    @Override
    public final void onError(String msg) {
        JniLib1747035603.cV(this, msg, 1626);
    }

    @Override
    public final void onExposure() {
        JniLib1747035603.cV(this, 1625);
    }

    @Override
    public final void onClick() {
        JniLib1747035603.cV(this, 1627);
    }

    @Override
    public final void onClose() {
        JniLib1747035603.cV(this, 1628);
    }
}
