/*
 * A BitmapLoader callback that holds the cache, the icon and image URLs and the listener it was
 * built for. The constructor passes all four to JniLib1747035603.cV with 2115, and onBitmapsLoaded
 * passes the map of loaded bitmaps to cV with 2114.
 */
package com.ralsavex.sdk.ad.platform.tpntick;

import android.graphics.Bitmap;

import com.ralsavex.sdk.core.utils.BitmapLoader;
import com.fort.andJni.JniLib1747035603;

import java.util.Map;

final class NativeImageCache$1 implements BitmapLoader.BitmapLoadCallback {
    String iconUrl;
    String imageUrl;
    NativeImageCache.ImageLoadListener listener;
    NativeImageCache cache;

    NativeImageCache$1(NativeImageCache cache, String iconUrl, String imageUrl,
                       NativeImageCache.ImageLoadListener listener) {
        JniLib1747035603.cV(this, cache, iconUrl, imageUrl, listener, 2115);
    }

    @Override
    public final void onBitmapsLoaded(Map<String, Bitmap> results) {
        JniLib1747035603.cV(this, results, 2114);
    }
}
