/*
 * Relays banner ad events from the KwaiNativeAdHelper action interface to KwaiBannerAd. Clicks go
 * straight to KwaiBannerAd.notifyClicked, while errors, exposures and closes go with this listener
 * to JniLib1747035603.cV.
 */
package com.ralsavex.sdk.ad.platform.c2s.kwai;

import com.fort.andJni.JniLib1747035603;

final class BannerActionListener implements KwaiNativeAdHelper.ActionListener {

    KwaiBannerAd owner;

    BannerActionListener(KwaiBannerAd outer) {
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = outer;
        args[2] = 1601;
        JniLib1747035603.cV(args);
    }

    @Override
    public final void onError(String msg) {
        JniLib1747035603.cV(this, msg, 1599);
    }

    @Override
    public final void onExposure() {
        JniLib1747035603.cV(this, 1598);
    }

    @Override
    public final void onClick() {
        // owner must be non-null by the time a click arrives, because notifyClicked dereferences
        // it.
        KwaiBannerAd.notifyClicked(owner);
    }

    @Override
    public final void onClose() {
        JniLib1747035603.cV(this, 1600);
    }
}
