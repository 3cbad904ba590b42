/*
 * Receives native-ad load, error, click and exposure events for one FbSplashAd. It hands each
 * event, with this listener, to JniLib1747035603.
 */
package com.ralsavex.sdk.ad.platform.c2s.fb;

import com.fort.andJni.JniLib1747035603;

final class FbSplashEventListener implements FbNativeHelper.FbNativeListener {
    /**
     * The splash ad these events belong to, passed in at construction.
     */
    FbSplashAd owner;

    FbSplashEventListener(FbSplashAd fbSplashAd) {
        JniLib1747035603.cV(new Object[]{this, fbSplashAd, 1484});
    }

    @Override
    public final void onLoaded() {
        JniLib1747035603.cV(this, 1480);
    }

    @Override
    public final void onError(String str) {
        JniLib1747035603.cV(this, str, 1481);
    }

    @Override
    public final void onClick() {
        JniLib1747035603.cV(this, 1482);
    }

    @Override
    public final void onExposure() {
        JniLib1747035603.cV(this, 1483);
    }
}
