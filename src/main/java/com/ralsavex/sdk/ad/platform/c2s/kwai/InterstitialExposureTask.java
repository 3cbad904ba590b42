/*
 * Runnable that reports an interstitial view's size and position as an AdStats through
 * callbackAdExposure on outer.owner.
 */
package com.ralsavex.sdk.ad.platform.c2s.kwai;

import android.view.View;

import com.ralsavex.sdk.ad.api.AdStats;
import com.fort.andJni.JniLib1747035603;

final class InterstitialExposureTask implements Runnable {
    InterstitialViewListener outer;

    InterstitialExposureTask(InterstitialViewListener outer, View view1) {
        Object[] args = new Object[4];
        args[0] = this;
        args[1] = outer;
        args[2] = view1;
        args[3] = 1613;
        JniLib1747035603.cV(args);
    }

    @Override
    public final void run() {
        // A 1080x1920 view at x 0, y 100.7 yields impressions 1080, clicks 1920, offset 100 (the
        // int cast truncates) and limit 0; a view not yet laid out yields zeros.
        AdStats adStats = new AdStats();
        adStats.impressions/*width*/ = view.getWidth();
        adStats.clicks/*height*/ = view.getHeight();
        adStats.offset/*y*/ = (int) view.getY();
        adStats.limit/*x*/ = (int) view.getX();
        outer.owner.callbackAdExposure(adStats);
    }

    View view;
}
