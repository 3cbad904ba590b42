/*
 * Image listener owned by the native banner's helper listener FbNativeBannerAd$1. The icon and
 * main image it receives go with index 1451 to JniLib1747035603.cV.
 */
package com.ralsavex.sdk.ad.platform.c2s.fb;

import android.graphics.Bitmap;

import com.fort.andJni.JniLib1747035603;

final class FbNativeBannerAd$1$1 implements FbImageLoader.FbImageLoadListener {
    FbNativeBannerAd$1 bannerListener;

    FbNativeBannerAd$1$1(FbNativeBannerAd$1 fbNativeBannerAd$1) {
        JniLib1747035603.cV(this, fbNativeBannerAd$1, 1452);
    }

    @Override
    public final void onImagesLoaded(Bitmap icon, Bitmap image) {
        JniLib1747035603.cV(this, icon, image, 1451);
    }
}
