/*
 * Tracks a splash view's visibility for KwaiSplashAd through ExposureView.ViewStateListener,
 * forwarding show, hide and visibility-change events to JniLib1747035603.cV with distinct int
 * constants.
 */
package com.ralsavex.sdk.ad.platform.c2s.kwai;

import android.view.View;

import com.ralsavex.sdk.ad.utils.ExposureView;
import com.fort.andJni.JniLib1747035603;

final class SplashViewStateListener implements ExposureView.ViewStateListener {

    KwaiSplashAd owner;

    SplashViewStateListener(KwaiSplashAd outer) {
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = outer;
        args[2] = 1635;
        JniLib1747035603.cV(args);
    }

    @Override
    public final void onShow() {
        JniLib1747035603.cV(this, 1632);
    }

    @Override
    public final void onHide() {
        JniLib1747035603.cV(this, 1634);
    }

    @Override
    public final void onStateChanged(boolean visible) {
        JniLib1747035603.cV(this, visible, 1633);
    }

    /**
     * onViewChanged takes no action, so a view change produces no event for the ad.
     */
    @Override
    public final void onViewChanged(View view) {

    }
}
