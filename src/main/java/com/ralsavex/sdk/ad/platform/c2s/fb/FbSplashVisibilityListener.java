/*
 * Tracks the visibility of an FbSplashAd's view through ExposureView.ViewStateListener. State
 * changes, show and hide go to JniLib1747035603 with this listener, and a changed view is ignored.
 */
package com.ralsavex.sdk.ad.platform.c2s.fb;

import android.view.View;

import com.ralsavex.sdk.ad.utils.ExposureView;
import com.fort.andJni.JniLib1747035603;

final class FbSplashVisibilityListener implements ExposureView.ViewStateListener {
    FbSplashAd owner;

    FbSplashVisibilityListener(FbSplashAd fbSplashAd) {
        JniLib1747035603.cV(new Object[]{this, fbSplashAd, 1490});
    }

    @Override
    public final void onStateChanged(boolean z) {
        // The boolean state goes through unchanged, together with this listener.
        JniLib1747035603.cV(this, z, 1488);
    }

    @Override
    public final void onViewChanged(View view) {
    }

    @Override
    public final void onShow() {
        JniLib1747035603.cV(this, 1487);
    }

    @Override
    public final void onHide() {
        JniLib1747035603.cV(this, 1489);
    }
}
