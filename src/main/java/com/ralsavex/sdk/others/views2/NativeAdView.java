/*
 * Builds and shows a native ad inside a view hierarchy, holding the ad, its context, an image
 * view, a text view, the ad's own view and a set of layer groups. buildLayout moves the image and
 * text views out of container into a new centred, padded FrameLayout. There they sit above a
 * bitmap scaled to the available width and below the ad view. buildLayout reads maxWidth, so that
 * field must be set before it runs. Construction, show, showImage, dismiss and the close-button
 * and background helpers all run through JniLib1747035603.
 */
package com.ralsavex.sdk.others.views2;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsavex.sdk.ad.APAdUIHelper;
import com.ralsavex.sdk.ad.interstitial.InterstitialCallback;
import com.ralsavex.sdk.ad.nativ.NativeAd;
import com.ralsavex.sdk.ad.utils.AdVisibilityTracker;
import com.ralsavex.sdk.ad.utils.MediaUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

/** 原生广告 */
public final class NativeAdView {

    //region 常量

    private static final String TAG = Decoder2.decode(new byte[]{}, new byte[]{});

    //endregion

    //region 成员变量

    public Context context;

    private String placementId;

    private Handler handler;

    public NativeAd nativeAd;

    public View adView;

    private int maxWidth;

    private int maxHeight;

    public View contentView;

    public ImageView imageView;

    private InterstitialCallback listener;

    public TextView textView;

    public ViewGroup topLayer;

    public ViewGroup container;

    public ViewGroup bottomLayer;

    public ViewGroup leftLayer;

    public ViewGroup rightLayer;

    public ViewGroup centerLayer;

    //endregion

    //region 初始化 private

    private View buildLayout(Bitmap bitmap) {
        // A view may have only one parent, and addView throws IllegalStateException if the child
        // already has one, so both views are detached from container before being re-added below.
        container.removeView(imageView);
        container.removeView(textView);

        FrameLayout layout = new FrameLayout(context);
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layout.setLayoutParams(layoutParams);
        // Padding is 20dp converted to pixels for the device density and applied on all four
        // sides.
        int padding = MediaUtils.dpToPx(context, 20.0F);
        layout.setPadding(padding, padding, padding, padding);

        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageBitmap(bitmap);
        // Calculate the height by keeping the ratio.
        float ratio = (float) (maxWidth - padding * 2) / (float) bitmap.getWidth();
        // The bitmap is fitted to the width left inside the padding, and its height is scaled by
        // the same factor. For example, maxWidth 720, padding 40 and a 320x180 bitmap give ratio
        // 640/320 = 2.0 and height 360. The bitmap width must be above zero for the ratio to be
        // finite.
        int imageHeight = Math.round(bitmap.getHeight() * ratio);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(maxWidth - padding * 2, imageHeight);
        image.setLayoutParams(params);

        // FrameLayout draws later children on top, so the scaled image forms the back layer, then
        // imageView and textView, with adView added last as the topmost view.
        layout.addView(image);
        layout.addView(imageView);
        layout.addView(textView);
        layout.addView(adView, APAdUIHelper.createLayoutParams());

        return layout;
    }

    private View createContentView(ViewGroup parentView) {
        return (View) JniLib1747035603.cL(this, parentView, 4836);
    }

    private View attachViews(ViewGroup parentView, AdVisibilityTracker tracker) {
        return (View) JniLib1747035603.cL(this, parentView, tracker, 4837);
    }

    private void layoutImage(View parent, int padding, ImageView image, int btnSize) {
        JniLib1747035603.cV(this, parent, padding, image, btnSize, 4838);
    }

    private void applyCornerBackground(View view, View otherView) {
        JniLib1747035603.cV(this, view, otherView, 4839);
    }

    private void hideCloseButton() { JniLib1747035603.cV(this, 4840); }

    private void showCloseButton() { JniLib1747035603.cV(this, 4841); }

    //endregion

    //region 公有方法

    public NativeAdView(Context context, NativeAd nativeAd, String nativePosId, InterstitialCallback listener) {
        JniLib1747035603.cV(this, context, nativeAd, nativePosId, listener, 4835);
    }

    public final void show() { JniLib1747035603.cV(this, 4832); }

    public final void showImage(Bitmap bitmap) { JniLib1747035603.cV(this, bitmap, 4833); }

    public final void dismiss() { JniLib1747035603.cV(this, 4834); }

    //endregion
}
