/*
 * Holds the icon and the main image bitmap of a native ad. The static read and write helpers and
 * the private getters give direct access to the two fields, and each write helper returns the
 * bitmap it stored. The constructor, loadBitmaps and downloadImages pass their arguments to
 * JniLib1747035603.cV.
 */
package com.ralsavex.sdk.ad.platform.tpntick;

import android.graphics.Bitmap;

import com.fort.andJni.JniLib1747035603;

public final class NativeImageCache {
    /**
     * Null until written through writeIcon or directly from within the package.
     */
    Bitmap icon;
    /**
     * Null until written through writeImage or directly from within the package.
     */
    Bitmap image;

    private static Bitmap readIcon(NativeImageCache cache) {
        return cache.icon;
    }

    /**
     * Returns the bitmap just stored, so writeIcon(cache, null) clears the field and returns null.
     */
    private static Bitmap writeIcon(NativeImageCache cache, Bitmap icon) {
        cache.icon = icon;
        return icon;
    }

    private static Bitmap readImage(NativeImageCache cache) {
        return cache.image;
    }

    private static Bitmap writeImage(NativeImageCache cache, Bitmap image) {
        cache.image = image;
        return image;
    }

    private Bitmap getIcon() {
        return icon;
    }

    private Bitmap getImage() {
        return image;
    }

    public NativeImageCache() {
        JniLib1747035603.cV(this, 2116);
    }

    private void loadBitmaps() {
        JniLib1747035603.cV(this, 2117);
    }

    /**
     * Takes both URLs at once and a listener that is told of completion through its no-argument
     * onLoaded.
     */
    private void downloadImages(String iconUrl, String imageUrl,
                                final ImageLoadListener imageLoadListener) {
        JniLib1747035603.cV(this, iconUrl, imageUrl, imageLoadListener, 2118);
    }

    /**
     * Has a single callback with no arguments, so a listener learns only that loading ended and
     * must read the bitmaps from the cache itself.
     */
    public interface ImageLoadListener {
        void onLoaded();
    }
}
