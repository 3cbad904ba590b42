/*
 * Bitmap-load callback holding a BitmapPair, its icon and screenshot URLs and an
 * ImageLoadListener; the constructor and onBitmapsLoaded both pass their data, including the map
 * of loaded bitmaps, to JniLib1747035603 with the constants 1263 and 1262.
 */
package com.ralsavex.sdk.ad.platform.apltick;

import android.graphics.Bitmap;

import com.ralsavex.sdk.core.utils.BitmapLoader;
import com.fort.andJni.JniLib1747035603;

import java.util.Map;

final class BitmapPair$1 implements BitmapLoader.BitmapLoadCallback {
    /**
     * None of these four fields is assigned by a Java statement; the constructor passes the same
     * values to cV.
     */
    String iconUrl;
    String screenshotUrl;
    BitmapPair.ImageLoadListener listener;
    BitmapPair pair;

    // Construction and callback handling are done in native code.
    BitmapPair$1(BitmapPair pair, String iconUrl, String screenshotUrl, BitmapPair.ImageLoadListener listener) {
        JniLib1747035603.cV(this, pair, iconUrl, screenshotUrl, listener, 1263);
    }

    @Override
    public final void onBitmapsLoaded(Map<String, Bitmap> bitmaps) {
         JniLib1747035603.cV(this, bitmaps, 1262);
    }
}
