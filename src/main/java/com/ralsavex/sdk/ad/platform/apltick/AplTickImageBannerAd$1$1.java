/*
 * BitmapPair listener owned by an AplTickImageBannerAd$1; the constructor (constant 1268) and
 * onImagesLoaded (constant 1267) both pass their arguments straight to JniLib1747035603.cV.
 */
package com.ralsavex.sdk.ad.platform.apltick;

import android.graphics.Bitmap;

import com.fort.andJni.JniLib1747035603;

final class AplTickImageBannerAd$1$1 implements BitmapPair.ImageLoadListener {
    AplTickImageBannerAd$1 parent;

    // Construction and callback handling are done in native code.
    AplTickImageBannerAd$1$1(AplTickImageBannerAd$1 parent) {
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = parent;
        args[2] = 1268;
        JniLib1747035603.cV(args);
    }

    @Override
    public final void onImagesLoaded(Bitmap icon, Bitmap screenshot) {
        JniLib1747035603.cV(this, icon, screenshot, 1267);
    }
}
