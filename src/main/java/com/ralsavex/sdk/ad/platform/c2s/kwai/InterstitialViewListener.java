/*
 * Implements InterstitialCallback for KwaiInterstitialAd2, forwarding view attachment, click-view
 * registration, load and failure events with this listener to JniLib1747035603.cV under distinct
 * int constants.
 */
package com.ralsavex.sdk.ad.platform.c2s.kwai;

import android.view.View;
import android.view.ViewGroup;

import com.ralsavex.sdk.ad.api.AdStats;
import com.ralsavex.sdk.ad.interstitial.InterstitialCallback;
import com.fort.andJni.JniLib1747035603;

import java.util.List;

final class InterstitialViewListener implements InterstitialCallback {

    KwaiInterstitialAd2 owner;

    InterstitialViewListener(KwaiInterstitialAd2 outer) {
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = outer;
        args[2] = 1618;
        JniLib1747035603.cV(args);
    }

    @Override
    public final void attachView(View view) {
        JniLib1747035603.cV(this, view, 1614);
    }

    @Override
    public final void registerViews(ViewGroup container, List<View> clickViews) {
        JniLib1747035603.cV(this, container, clickViews, 1615);
    }

    @Override
    public final void onAdLoaded(AdStats adStats) {
        // onAdLoaded forwards the AdStats it receives, while onAdFailed forwards only the message
        // string.
        JniLib1747035603.cV(this, adStats, 1616);
    }

    /**
     * Shown events take no action here; exposure with view geometry is reported by
     * InterstitialExposureTask.
     */
    @Override
    public final void onAdShown(AdStats impressions) {
    }

    @Override
    public final void onAdFailed(String errorMsg) {
        JniLib1747035603.cV(this, errorMsg, 1617);
    }
}
