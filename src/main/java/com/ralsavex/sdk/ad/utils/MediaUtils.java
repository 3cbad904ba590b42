/*
 * Media and layout helpers for measuring a video's width and height, building a background view
 * that scales a bitmap to cover the screen, and converting between dp, sp and px. From Android Q
 * on, getVideoSize hands a file Uri to getVideoSizeFromUri; below Q it reads metadata with
 * MediaMetadataRetriever itself. The unit conversions and layout-param helpers forward to
 * JniLib1747035603.
 */
package com.ralsavex.sdk.ad.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.ralsavex.sdk.core.APCore;
import com.ralsavex.sdk.core.utils.CoreUtils;
import com.ralsavex.sdk.core.utils.DisplayUtils;
import com.ralsavex.sdk.core.utils.LogUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.io.File;

/**
 * 媒体工具
 */
public final class MediaUtils {
    private static final String tag = Decoder2.decode(new byte[]{}, new byte[]{});

    /**
     * Returns a MATCH_PARENT AbsoluteLayout holding one ImageView sized to keep the bitmap's
     * aspect ratio while covering the whole screen. Any overflow extends past the bottom edge, or
     * equally past the left and right edges.
     */
    private static View createBackgroundView(Bitmap bitmap) {
        float bitmapHeight = bitmap.getHeight();
        float bitmapWidth = bitmap.getWidth();
        // Width-to-height ratio. Float division does not throw, so a zero-height bitmap gives
        // Infinity or NaN rather than an exception.
        float bitmapScale = bitmapWidth / bitmapHeight;

        float screenWidth = DisplayUtils.getScreenWidth(APCore.getContext());
        float screenHeight = DisplayUtils.getScreenHeight(APCore.getContext());
        float screenScale = screenWidth / screenHeight;
        int scaleWidth = 0;
        int scaleHeight = 0;

        // Exact float equality matches only identical ratios. Nearly equal ratios go to one of the
        // two branches below, which then give almost the screen size.
        if (screenScale == bitmapScale) {
            scaleWidth = (int) screenWidth;
            scaleHeight = (int) screenHeight;
        }

        // The screen is relatively wider, so the width is filled and the height overflows
        // downward. For example, a 1080x2400 screen (0.45) with a 1000x3000 bitmap (0.333) gives
        // 1080x3240, anchored at top 0.
        if (screenScale > bitmapScale) {
            scaleWidth = (int) screenWidth;
            scaleHeight = (int) (screenWidth / bitmapScale);
        }

        int left = 0;
        int top = 0;
        // The bitmap is relatively wider, so the height is filled and the image is centered with a
        // negative left. For example, a 1080x2400 screen with a 1920x1080 bitmap (1.778) gives
        // width 4266 and left -1593.
        if (screenScale < bitmapScale) {
            scaleWidth = (int) (screenHeight * bitmapScale);
            scaleHeight = (int) screenHeight;
            left = (int) (0 - (scaleWidth - screenWidth) / 2);
        }
        AbsoluteLayout layout = new AbsoluteLayout(APCore.getContext());
        AbsoluteLayout.LayoutParams layoutParams =
                new AbsoluteLayout.LayoutParams(scaleWidth, scaleHeight, left, top);
        ImageView imageView = new ImageView(APCore.getContext());
        // As a background, the drawable stretches to the ImageView's full size from the layout
        // params, which already match the bitmap's ratio.
        imageView.setBackground(new BitmapDrawable(bitmap));
        layout.addView(imageView, layoutParams);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        return layout;
    }

    // 获取视频大小内
    private static int[] getVideoSizeInternal(String videoPath) {
        // Private alias with exactly the result of getVideoSize.
        return getVideoSize(videoPath);
    }

    public MediaUtils() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 2433;
        JniLib1747035603.cV(os);
    }

    /**
     * 获取视频大小
     *
     * @param videoPath 视频路径
     * @return 一个数组，包含视频的宽度和高度
     */
    public static int[] getVideoSize(String videoPath) {
        int[] videoSize = new int[2];

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                File videoFile = new File(videoPath);
                Uri videoMultiMediaUri = Uri.fromFile(videoFile);
                return getVideoSizeFromUri(videoMultiMediaUri);
            }

            // Before Q, metadata is read straight from the path.
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(videoPath);

            // extractMetadata returns null when the key is not available. Integer.parseInt then
            // throws, and the catch below handles it.
            videoSize[0] = Integer.parseInt(mediaMetadataRetriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));

            videoSize[1] = Integer.parseInt(mediaMetadataRetriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (Exception e) {
            // Any failure is logged and passed to CoreUtils.handleExceptions; the method itself
            // never throws.
            LogUtils.w(tag,
                    Decoder2.decode(new byte[]{}, new byte[]{}),
                    e);
            CoreUtils.handleExceptions(e);
        }

        // Gives {width, height} on success and {0, 0} when the retriever fails early. If the width
        // parsed but the height did not, the result is {width, 0}.
        return videoSize;
    }

    /**
     * 读取浮点数值
     *
     * @param context 上下文
     * @param key     浮点数值的键
     * @return 浮点数值
     */
    public static float readFloat(Context context, String key) {
        // The result comes from JniLib1747035603.cF.
        return JniLib1747035603.cF(context, key, 2434);
    }

    /**
     * 将dp值转换为px值
     *
     * @param context 上下文对象
     * @param dpValue dp值
     * @return 对应的px值
     */
    public static int dpToPx(Context context, float dpValue) {
        // Conversion and any rounding happen inside JniLib1747035603.cI.
        return JniLib1747035603.cI(context, dpValue, 2435);
    }


    /**
     * 将像素值转换为密度无关像素值
     *
     * @param context 上下文
     * @param pxValue 像素值
     * @return 密度无关像素值
     */
    public static int pxToDp(Context context, float pxValue) {
        // Same forwarding as dpToPx, in the other direction.
        return JniLib1747035603.cI(context, pxValue, 2441);
    }

    /**
     * 获取视图的布局参数
     *
     * @param view 视图
     * @param mode 模式
     */
    private static ViewGroup.LayoutParams getLayoutParams(View view, int mode) {
        return (ViewGroup.LayoutParams) JniLib1747035603.cL(view, mode, 2436);
    }

    /**
     * 将sp值转换为px值
     *
     * @param context 上下文对象
     * @param spValue sp值
     * @return px值
     */
    public static int spToPx(Context context, float spValue) {
        // Also computed by JniLib1747035603.cI, with its own constant.
        return JniLib1747035603.cI(context, spValue, 2440);
    }

    /**
     * 设置视图的布局参数
     *
     * @param view   视图
     * @param params 布局参数
     */
    private static void setLayoutParams(View view, ViewGroup.LayoutParams params) {
        JniLib1747035603.cV(view, params, 2437);
    }

    // 计算给定矩形的边界
    private static int[] computeBounds(float x, float y, float width, float height) {
        return (int[]) JniLib1747035603.cL(x, y, width, height, 2438);
    }

    // 获取视频大小从URI
    private static int[] getVideoSizeFromUri(Uri videoUri) {
        // Used by getVideoSize from Android Q on; its array is returned to callers as is.
        return (int[]) JniLib1747035603.cL(videoUri, 2439);
    }

    // 将px值转换为sp值
    private static int pxToSp(Context context, float pxValue) {
        return JniLib1747035603.cI(context, pxValue, 2442);
    }

}
