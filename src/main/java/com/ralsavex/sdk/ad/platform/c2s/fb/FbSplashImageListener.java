/*
 * Receives the two bitmaps requested by FbSplashAd.loadImages and hands them, with this listener,
 * to JniLib1747035603.
 */
package com.ralsavex.sdk.ad.platform.c2s.fb;

import android.graphics.Bitmap;

import com.fort.andJni.JniLib1747035603;

final class FbSplashImageListener implements FbImageLoader.FbImageLoadListener {
    /**
     * The splash ad whose loadImages created this listener.
     */
    FbSplashAd owner;

    FbSplashImageListener(FbSplashAd fbSplashAd) {
        JniLib1747035603.cV(new Object[]{this, fbSplashAd, 1486});
    }

    @Override
    public final void onImagesLoaded(Bitmap bitmap, Bitmap bitmap2) {
        JniLib1747035603.cV(this, bitmap, bitmap2, 1485);
    }
}
