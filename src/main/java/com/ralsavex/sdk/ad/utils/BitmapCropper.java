package com.ralsavex.sdk.ad.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.ralsavex.sdk.core.utils.LogUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

/**
 * Bitmap scaling and cropping utility
 */
public final class BitmapCropper {

    private static final String LOG_TAG = Decoder2.decode(new byte[]{}, new byte[]{});

    /**
     * Scales a bitmap to cover the target dimensions, then crops it to that size
     *
     * @param sourceBitmap Original bitmap to process
     * @param targetWidth  Desired width in pixels
     * @param targetHeight Desired height in pixels
     * @return Scaled and cropped bitmap
     */
    public static Bitmap scaleAndCrop(Bitmap sourceBitmap, int targetWidth, int targetHeight) throws Exception {
        // Convert ARGB_8888 to RGB_565
        Bitmap processedBitmap = sourceBitmap;
        if (sourceBitmap.getConfig() == Bitmap.Config.ARGB_8888) {
            Bitmap rgb565Bitmap = sourceBitmap.copy(Bitmap.Config.RGB_565, true);
            sourceBitmap.recycle();
            processedBitmap = rgb565Bitmap;
        }

        // Calculate scale factor to fill target dimensions (maintaining aspect ratio)
        int originalWidth = processedBitmap.getWidth();
        int originalHeight = processedBitmap.getHeight();

        Matrix transformMatrix = new Matrix();
        float widthScaleFactor = (float) targetWidth / originalWidth;
        float heightScaleFactor = (float) targetHeight / originalHeight;
        float selectedScaleFactor = Math.max(widthScaleFactor, heightScaleFactor);

        transformMatrix.postScale(selectedScaleFactor, selectedScaleFactor);

        try {
            // Apply scaling transformation
            Bitmap scaledBitmap = Bitmap.createBitmap(
                    processedBitmap,
                    0, 0,
                    originalWidth, originalHeight,
                    transformMatrix, true);

            // Calculate crop offsets; the horizontal one is applied only when the height fits
            int scaledWidth = scaledBitmap.getWidth();
            int scaledHeight = scaledBitmap.getHeight();

            int cropX = 0;
            int horizontalOffset = (scaledWidth > targetWidth) ? (scaledWidth - targetWidth) / 2 : 0;
            int verticalOffset;
            if (scaledHeight > targetHeight) {
                verticalOffset = (scaledHeight - targetHeight) / 2;
            } else {
                verticalOffset = 0;
                cropX = horizontalOffset;
            }

            return cropBitmap(scaledBitmap, cropX, verticalOffset, targetWidth, targetHeight);
        } catch (OutOfMemoryError e) {
            LogUtils.e(LOG_TAG, Decoder2.decode(new byte[]{}, new byte[]{}), e);
            throw new RuntimeException(Decoder2.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Crops a rectangular region from source bitmap
     *
     * @param sourceBitmap Source bitmap
     * @param cropX        X-coordinate of top-left corner
     * @param cropY        Y-coordinate of top-left corner
     * @param cropWidth    Width of crop region
     * @param cropHeight   Height of crop region
     * @return Cropped bitmap
     */
    private static Bitmap cropBitmap(Bitmap sourceBitmap, int cropX, int cropY, int cropWidth, int cropHeight)
            throws Exception {
        return (Bitmap) JniLib1747035603.cL(sourceBitmap, cropX, cropY, cropWidth, cropHeight, 2391);
    }

    public BitmapCropper() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 2390;
        JniLib1747035603.cV(os);
    }
}
