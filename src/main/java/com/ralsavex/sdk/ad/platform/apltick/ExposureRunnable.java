/*
 * Builds an AdStats from a view's size and position and reports it as an exposure on the
 * interstitial ad, reached through the view callback's owner.
 */
package com.ralsavex.sdk.ad.platform.apltick;

import android.view.View;

import com.ralsavex.sdk.ad.api.AdStats;
import com.fort.andJni.JniLib1747035603;

final class ExposureRunnable implements Runnable {
    View view;
    InterstitialViewCallback viewCallback;

    ExposureRunnable(InterstitialViewCallback viewCallback2, View view2) {
        Object[] args = new Object[4];
        args[0] = this;
        args[1] = viewCallback2;
        args[2] = view2;
        args[3] = 1284;
        JniLib1747035603.cV(args);
    }

    @Override
    public final void run() {
        // Run this after layout, because before the view is measured its width, height and
        // position all read as zero. Width goes into impressions, height into clicks, Y into
        // offset and X into limit, with the float positions truncated: a view at x=12.7 gives
        // limit 12.
        AdStats adStats = new AdStats();
        adStats.impressions = view.getWidth();
        adStats.clicks = view.getHeight();
        adStats.offset = (int) view.getY();
        adStats.limit = (int) view.getX();
        viewCallback.owner.callbackAdExposure(adStats);
    }
}
