/*
 * Image-load listener for the interstitial flow that forwards the two loaded bitmaps, with itself,
 * to JniLib1747035603.
 */
package com.ralsavex.sdk.ad.platform.apltick;

import android.graphics.Bitmap;

import com.fort.andJni.JniLib1747035603;

final class InterstitialImageCallback implements BitmapPair.ImageLoadListener {

    /**
     * Links back to the bridge callback, and through that callback's owner field to the
     * interstitial ad.
     */
    InterstitialBridgeCallback owner;

    InterstitialImageCallback(InterstitialBridgeCallback owner2) {
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = owner2;
        args[2] = 1279;
        JniLib1747035603.cV(args);
    }

    @Override
    public final void onImagesLoaded(Bitmap statsBitmap, Bitmap iconBitmap) {
        JniLib1747035603.cV(this, statsBitmap, iconBitmap, 1278);
    }
}
