/*
 * Pre-draw listener that captures a SplashAdView, four edge values, a width and an
 * AdVisibilityTracker. Its constructor hands all of these arguments to JniLib1747035603.cV rather
 * than assigning the fields itself.
 */
package com.ralsavex.sdk.ad.splash;

import android.view.ViewTreeObserver;

import com.ralsavex.sdk.ad.api.APIBaseAD;
import com.ralsavex.sdk.ad.utils.AdVisibilityTracker;
import com.fort.andJni.JniLib1747035603;

public final class SplashAdView$3 implements ViewTreeObserver.OnPreDrawListener {
    SplashAdView splashAdView;
    int left;
    int top;
    int right;
    int bottom;
    int width;
    AdVisibilityTracker tracker;
    int index;
    APIBaseAD ad;

    public SplashAdView$3(SplashAdView splashAdView, int left, int top, int right, int bottom, int width, AdVisibilityTracker tracker) {
        JniLib1747035603.cV(this, splashAdView, left, top, right, bottom, width, tracker, 2342);
    }

    @Override
    public final boolean onPreDraw() {
        return JniLib1747035603.cZ(this, 2341);
    }
}
