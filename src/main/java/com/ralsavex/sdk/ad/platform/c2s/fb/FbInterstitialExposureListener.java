/*
 * Implements InterstitialCallback for one FbInterstitialAd2 owner. Attaching a view, registering
 * views, loading and failure are each passed to JniLib1747035603. A shown event does nothing here.
 */
package com.ralsavex.sdk.ad.platform.c2s.fb;

import android.view.View;
import android.view.ViewGroup;

import com.ralsavex.sdk.ad.api.AdStats;
import com.ralsavex.sdk.ad.interstitial.InterstitialCallback;
import com.fort.andJni.JniLib1747035603;

import java.util.List;

final class FbInterstitialExposureListener implements InterstitialCallback {
    /**
     * FbInterstitialExposureRunnable reads this to reach the ad's exposure callback.
     */
    FbInterstitialAd2 owner;

    FbInterstitialExposureListener(FbInterstitialAd2 fbInterstitialAd2) {
        JniLib1747035603.cV(new Object[]{this, fbInterstitialAd2, 1473});
    }

    @Override
    public final void attachView(View view) {
        JniLib1747035603.cV(this, view, 1469);
    }

    @Override
    public final void registerViews(ViewGroup viewGroup, List<View> list) {
        JniLib1747035603.cV(this, viewGroup, list, 1470);
    }

    /**
     * Empty body: the shown event triggers no work. Exposure is reported instead by
     * FbInterstitialExposureRunnable through callbackAdExposure.
     */
    @Override
    public final void onAdShown(AdStats adStats) {
    }

    @Override
    public final void onAdLoaded(AdStats adStats) {
        // The AdStats argument goes to JniLib1747035603 together with this listener.
        JniLib1747035603.cV(this, adStats, 1471);
    }

    @Override
    public final void onAdFailed(String str) {
        JniLib1747035603.cV(this, str, 1472);
    }
}
