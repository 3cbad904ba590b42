/*
 * Receives the background and foreground bitmaps from a BitmapPair load for a banner and forwards
 * both, with this callback, to JniLib1747035603.cV; the constructor likewise passes itself and its
 * BannerActionListener there.
 */
package com.ralsavex.sdk.ad.platform.c2s.kwai;

import com.ralsavex.sdk.ad.platform.apltick.BitmapPair;
import android.graphics.Bitmap;

import com.fort.andJni.JniLib1747035603;

final class BannerBitmapsCallback implements BitmapPair.ImageLoadListener {
    BannerActionListener owner;

    BannerBitmapsCallback(BannerActionListener outer) {
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = outer;
        args[2] = 1597;
        JniLib1747035603.cV(args);
    }

    @Override
    public final void onImagesLoaded(Bitmap backgroundBitmap, Bitmap imageBitmap) {
        JniLib1747035603.cV(this, backgroundBitmap, imageBitmap, 1596);
    }
}
