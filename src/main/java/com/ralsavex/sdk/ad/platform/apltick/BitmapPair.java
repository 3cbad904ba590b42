/*
 * Holds an icon bitmap and a screenshot bitmap in two package-visible fields, with private static
 * and instance accessors next to them. Construction, loading both images from their URLs and
 * release run through JniLib1747035603, and a caller learns the outcome through
 * ImageLoadListener.onImagesLoaded.
 */
package com.ralsavex.sdk.ad.platform.apltick;

import android.graphics.Bitmap;

import com.fort.andJni.JniLib1747035603;

public final class BitmapPair {

    Bitmap iconBitmap;
    Bitmap screenshotBitmap;

    private static Bitmap iconOf(BitmapPair pair) {
        return pair.iconBitmap;
    }

    /**
     * Each static setter returns the value it stores, so a store can be used inside an expression.
     */
    private static Bitmap storeIcon(BitmapPair pair, Bitmap iconBitmap) {
        pair.iconBitmap = iconBitmap;
        return iconBitmap;
    }

    private static Bitmap screenshotOf(BitmapPair pair) {
        return pair.screenshotBitmap;
    }

    private static Bitmap storeScreenshot(BitmapPair pair, Bitmap screenshotBitmap) {
        pair.screenshotBitmap = screenshotBitmap;
        return screenshotBitmap;
    }

    private Bitmap currentIcon() {
        return iconBitmap;
    }

    private Bitmap currentScreenshot() {
        return screenshotBitmap;
    }

    // Methods calling JniLib1747035603 have their bodies in native code.
    public BitmapPair() {
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = 1266;
        JniLib1747035603.cV(args);
    }

    public final void release() {
        JniLib1747035603.cV(this, 1264);
    }

    public final void loadImages(String iconUrl, String screenshotUrl, ImageLoadListener listener) {
        JniLib1747035603.cV(this, iconUrl, screenshotUrl, listener, 1265);
    }

    /**
     * Gets both bitmaps in a single call, icon first and screenshot second.
     */
    public interface ImageLoadListener {
        void onImagesLoaded(Bitmap icon, Bitmap screenshot);
    }
}
