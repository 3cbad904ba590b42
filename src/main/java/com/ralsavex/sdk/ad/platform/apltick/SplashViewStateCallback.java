/*
 * Visibility listener for an ApLtickSplashAd's ExposureView. Show, hide and state-change events
 * are forwarded with this object to JniLib1747035603, and view changes are ignored.
 */
package com.ralsavex.sdk.ad.platform.apltick;

import android.view.View;

import com.ralsavex.sdk.ad.utils.ExposureView;
import com.fort.andJni.JniLib1747035603;

final class SplashViewStateCallback implements ExposureView.ViewStateListener {

    /**
     * The splash ad whose view visibility these events describe.
     */
    ApLtickSplashAd owner;

    SplashViewStateCallback(ApLtickSplashAd owner2) {
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = owner2;
        args[2] = 1306;
        JniLib1747035603.cV(args);
    }

    @Override
    public final void onShow() {
        JniLib1747035603.cV(this, 1303);
    }

    @Override
    public final void onHide() {
        JniLib1747035603.cV(this, 1305);
    }

    @Override
    public final void onStateChanged(boolean isVisible) {
        JniLib1747035603.cV(this, isVisible, 1304);
    }

    /**
     * Empty, so a replaced view is not tracked by this listener.
     */
    @Override
    public final void onViewChanged(View view) {
    }
}
