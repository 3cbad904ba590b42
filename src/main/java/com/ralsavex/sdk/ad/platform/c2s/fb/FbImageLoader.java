/*
 * Holds an icon bitmap and a main image bitmap for an ad. loadImages takes both URLs and a
 * listener that later receives the two bitmaps, and recycleBitmaps releases them. Both hand their
 * work to JniLib1747035603.cV. The private static accessors reach the fields through a given
 * instance, and setIcon and setImage return the bitmap they store.
 */
package com.ralsavex.sdk.ad.platform.c2s.fb;

import android.graphics.Bitmap;

import com.fort.andJni.JniLib1747035603;

public final class FbImageLoader {

    Bitmap icon;
    Bitmap image;

    private static Bitmap getIconOf(FbImageLoader fbImageLoader) {
        return fbImageLoader.icon;
    }

    private static Bitmap setIcon(FbImageLoader fbImageLoader, Bitmap bitmap) {
        return fbImageLoader.icon = bitmap;
    }

    private static Bitmap getImageOf(FbImageLoader fbImageLoader) {
        return fbImageLoader.image;
    }

    private static Bitmap setImage(FbImageLoader fbImageLoader, Bitmap bitmap) {
        return fbImageLoader.image = bitmap;
    }

    private Bitmap getIcon() {
        return icon;
    }

    private Bitmap getImage() {
        return image;
    }

    public FbImageLoader() {
        JniLib1747035603.cV(this, 1434);
    }

    public final void loadImages(String iconUrl, String imageUrl, FbImageLoadListener fbImageLoadListener) {
        JniLib1747035603.cV(this, iconUrl, imageUrl, fbImageLoadListener, 1433);
    }

    public final void recycleBitmaps() {
        JniLib1747035603.cV(this, 1432);
    }

    /**
     * Called with both bitmaps at once, the icon first and the main image second.
     */
    public interface FbImageLoadListener {
        void onImagesLoaded(Bitmap icon, Bitmap bitmap2);
    }
}
