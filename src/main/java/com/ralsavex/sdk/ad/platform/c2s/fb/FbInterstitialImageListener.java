/*
 * Receives the two bitmaps loaded for an interstitial, along with the event listener that owns it.
 * It hands both bitmaps to JniLib1747035603.
 */
package com.ralsavex.sdk.ad.platform.c2s.fb;

import android.graphics.Bitmap;

import com.fort.andJni.JniLib1747035603;

final class FbInterstitialImageListener implements FbImageLoader.FbImageLoadListener {
    /**
     * Links back to the event listener that created this image listener.
     */
    FbInterstitialEventListener owner;

    FbInterstitialImageListener(FbInterstitialEventListener fbInterstitialEventListener) {
        JniLib1747035603.cV(new Object[]{this, fbInterstitialEventListener, 1463});
    }

    @Override
    public final void onImagesLoaded(Bitmap bitmap, Bitmap bitmap2) {
        JniLib1747035603.cV(this, bitmap, bitmap2, 1462);
    }
}
