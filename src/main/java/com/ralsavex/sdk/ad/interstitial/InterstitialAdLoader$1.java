/*
 * Watches the visibility of an interstitial shown inside a FrameLayout for one
 * InterstitialAdLoader, holding the callback and AdReadyListener it reports to; show, hide and
 * view-change events each go to JniLib1747035603.cV with a fixed integer.
 */
package com.ralsavex.sdk.ad.interstitial;

import android.view.View;
import android.widget.FrameLayout;

import com.ralsavex.sdk.ad.utils.ExposureView;
import com.fort.andJni.JniLib1747035603;

final class InterstitialAdLoader$1 implements ExposureView.ViewStateListener {
    InterstitialCallback callback;
    InterstitialAdLoader.AdReadyListener listener;
    FrameLayout container;
    InterstitialAdLoader loader;

    InterstitialAdLoader$1(InterstitialAdLoader loader, InterstitialCallback callback,
                           InterstitialAdLoader.AdReadyListener listener, FrameLayout container) {
        JniLib1747035603.cV(this, loader, callback, listener, container, 728);
    }

    /**
     * Visibility toggles are ignored; only the other three events are forwarded.
     */
    @Override
    public final void onStateChanged(boolean show) {
    }


    @Override
    public final void onShow() {
        JniLib1747035603.cV(this, 725);
    }

    @Override
    public final void onViewChanged(View view) {
        JniLib1747035603.cV(this, view, 726);
    }

    @Override
    public final void onHide() {
        JniLib1747035603.cV(this, 727);
    }

}
