/*
 * InterstitialCallback for an AplTickInterstitialAd2. Load, failure, view attachment and view
 * registration are each forwarded with their arguments to JniLib1747035603, and onAdShown does
 * nothing. ExposureRunnable reads this object's owner to report exposures, so that field is the
 * route from view events back to the ad.
 */
package com.ralsavex.sdk.ad.platform.apltick;

import android.view.View;
import android.view.ViewGroup;

import com.ralsavex.sdk.ad.api.AdStats;
import com.ralsavex.sdk.ad.interstitial.InterstitialCallback;
import com.fort.andJni.JniLib1747035603;

import java.util.List;

final class InterstitialViewCallback implements InterstitialCallback {
    /**
     * Read by ExposureRunnable.run as viewCallback.owner, so it must be non-null by the time that
     * runnable executes.
     */
    AplTickInterstitialAd2 owner;

    InterstitialViewCallback(AplTickInterstitialAd2 owner2) {
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = owner2;
        args[2] = 1289;
        JniLib1747035603.cV(args);
    }

    /**
     * Empty: shown events are ignored by this class.
     */
    @Override
    public final void onAdShown(AdStats adStats) {
    }

    @Override
    public final void onAdLoaded(AdStats adStats) {
        JniLib1747035603.cV(this, adStats, 1287);
    }

    @Override
    public final void attachView(View view) {
        JniLib1747035603.cV(this, view, 1285);
    }

    @Override
    public final void onAdFailed(String errorMsg) {
        JniLib1747035603.cV(this, errorMsg, 1288);
    }

    @Override
    public final void registerViews(ViewGroup container, List<View> list) {
        JniLib1747035603.cV(this, container, list, 1286);
    }
}
