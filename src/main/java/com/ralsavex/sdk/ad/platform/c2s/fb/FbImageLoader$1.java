/*
 * BitmapLoader callback that carries an FbImageLoader, an icon URL, an image URL and an
 * FbImageLoadListener. When the map of loaded bitmaps arrives, onBitmapsLoaded passes it with
 * index 1430 to JniLib1747035603.cV.
 */
package com.ralsavex.sdk.ad.platform.c2s.fb;

import android.graphics.Bitmap;

import com.ralsavex.sdk.core.utils.BitmapLoader;
import com.fort.andJni.JniLib1747035603;

import java.util.Map;

final class FbImageLoader$1 implements BitmapLoader.BitmapLoadCallback {
    /**
     * These fields have no Java assignment; the constructor passes its four arguments with index
     * 1431 to JniLib1747035603.cV.
     */
    String iconUrl;
    String imageUrl;
    FbImageLoader.FbImageLoadListener listener;
    FbImageLoader fbImageLoader;

    FbImageLoader$1(FbImageLoader imageLoader, String url, String url1, FbImageLoader.FbImageLoadListener fbImageLoadListener) {
        JniLib1747035603.cV(this, imageLoader, url, url1, fbImageLoadListener, 1431);
    }

    @Override
    public final void onBitmapsLoaded(Map<String, Bitmap> map) {
        JniLib1747035603.cV(this, map, 1430);
    }
}
