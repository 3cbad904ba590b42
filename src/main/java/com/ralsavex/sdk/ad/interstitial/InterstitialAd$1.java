/*
 * Reacts to visibility changes of an interstitial ad view for one InterstitialAd and its
 * InterstitialCallback; each handled event passes itself and its arguments, with a fixed integer,
 * to JniLib1747035603.cV.
 */
package com.ralsavex.sdk.ad.interstitial;

import android.view.View;

import com.ralsavex.sdk.ad.utils.ExposureView;
import com.fort.andJni.JniLib1747035603;

final class InterstitialAd$1 implements ExposureView.ViewStateListener {
    InterstitialCallback callback;
    InterstitialAd interstitialAd;

    InterstitialAd$1(InterstitialAd interstitialAd, InterstitialCallback callback) {
        JniLib1747035603.cV(this, interstitialAd, callback, 720);
    }

    @Override
    public final void onShow() {
        JniLib1747035603.cV(this, 717);
    }

    @Override
    public final void onViewChanged(View view) {
        JniLib1747035603.cV(this, view, 718);
    }

    /**
     * Visibility toggles are ignored; only show, hide and view changes are forwarded.
     */
    @Override
    public final void onStateChanged(boolean show) {
    }

    @Override
    public final void onHide() {
        JniLib1747035603.cV(this, 719);
    }

}
