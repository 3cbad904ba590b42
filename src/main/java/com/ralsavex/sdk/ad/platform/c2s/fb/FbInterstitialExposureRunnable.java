/*
 * Reports one exposure for an interstitial view. It packs the view's size and position into an
 * AdStats and hands it to the owning ad.
 */
package com.ralsavex.sdk.ad.platform.c2s.fb;

import android.view.View;

import com.ralsavex.sdk.ad.api.AdStats;
import com.fort.andJni.JniLib1747035603;

final class FbInterstitialExposureRunnable implements Runnable {
    View view;
    FbInterstitialExposureListener exposureListener;

    FbInterstitialExposureRunnable(FbInterstitialExposureListener fbInterstitialExposureListener, View view) {
        JniLib1747035603.cV(new Object[]{this, fbInterstitialExposureListener, view, 1468});
    }

    @Override
    public final void run() {
        // The AdStats fields are reused as carriers. Width goes in impressions, height in clicks,
        // y in offset and x in limit. For example, a 320x480 view at x=0.0, y=100.7 gives
        // impressions 320, clicks 480, offset 100 and limit 0. The casts truncate the float
        // coordinates.
        AdStats adStats = new AdStats();
        adStats.impressions = this.view.getWidth();
        adStats.clicks = this.view.getHeight();
        adStats.offset = (int) this.view.getY();
        adStats.limit = (int) this.view.getX();
        // Runs through exposureListener.owner, so both must be set before run, or a
        // NullPointerException follows.
        this.exposureListener.owner.callbackAdExposure(adStats);
    }
}
