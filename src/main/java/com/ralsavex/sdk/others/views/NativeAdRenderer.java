/*
 * Renders a native ad into prepared panel groups, choosing a layout from the shape of the ad image
 * and the screen orientation. render copies the ad into a NativeAd and asks NativeAdPresenter
 * whether an image layout applies. If it does, render scales the bitmap to availableWidth and
 * picks a view binder by the image height relative to the space left below it. Otherwise it fills
 * leftPanel with a cropped image frame and an ad mark, then calls AdOverlayHelper.attach on it.
 * Placement, construction and view creation go through JniLib1747035603 calls.
 */
package com.ralsavex.sdk.others.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralsavex.sdk.ad.APAdUIHelper;
import com.ralsavex.sdk.ad.api.APIBaseAD;
import com.ralsavex.sdk.ad.nativ.NativeAd;
import com.ralsavex.sdk.ad.nativ.NativeAdPresenter;
import com.ralsavex.sdk.ad.utils.AdVisibilityTracker;
import com.ralsavex.sdk.core.utils.CoreUtils;
import com.ralsavex.sdk.core.utils.LogUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.ralsavex.sdk.others.nativeview.NativeAdViewBinderB;
import com.ralsavex.sdk.others.nativeview.NativeAdViewBinderD;
import com.ralsavex.sdk.others.nativeview.NativeAdViewBinderC;
import com.ralsavex.sdk.others.nativeview.NativeAdViewBinder;
import com.ralsavex.sdk.others.overlay.AdOverlayHelper;
import com.fort.andJni.JniLib1747035603;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdRenderer {
    private static final String logTag = Decoder2.decode(new byte[] {},
            new byte[] {});

    private APIBaseAD ad;
    private int availableHeight;
    private int availableWidth;

    public ImageView imageView;
    public ViewGroup container;
    public Context context;
    public AdVisibilityTracker loader;
    public View contentView;
    public ViewGroup leftPanel;
    public ViewGroup rightPanel;
    public ViewGroup bottomPanel;
    public ViewGroup topPanel;

    /**
     * A failure such as a null bitmap or panel is caught below, logged and passed to
     * CoreUtils.handleExceptions instead of leaving the try. A failure part way skips click
     * registration.
     */
    public final void render() {
        try {
            Bitmap bitmap = ad.imageBitmap;
            // Only leftPanel and rightPanel are registered for clicks here; topPanel and
            // bottomPanel are not.
            List<View> views = new ArrayList<>();
            views.add(leftPanel);
            views.add(rightPanel);
            NativeAd nativeAd = new NativeAd(ad.getTitle(), ad.getDescription(), ad.getIconUrl(), ad.getImageUrl(),
                    ad.iconImage, ad.imageBitmap, ad.getActionText(), ad.getLandingUrl(), ad.getPlacementId(),
                    ad.isDownloadAd());
            nativeAd.extraInfo = ad.getExtraInfo();
            NativeAdPresenter presenter = new NativeAdPresenter(nativeAd);
            imageView.setVisibility(View.VISIBLE);
            if (presenter.useImageLayout()) {
                ImageView image = new ImageView(context);
                image.setImageBitmap(bitmap);
                // Example: availableWidth 1080 and a 540x300 bitmap give scale 2.0 and imageHeight
                // 600. With availableHeight 1920, 1320 is left below, so ratio is about 0.45.
                float scale = (float) availableWidth / bitmap.getWidth();
                int imageHeight = Math.round(bitmap.getHeight() * scale);
                image.setLayoutParams(new RelativeLayout.LayoutParams(availableWidth, imageHeight));
                float remainingHeight = availableHeight - imageHeight;
                // layout is chosen by the ratio of image height to the space left below it
                float ratio = (float) (imageHeight * 1.0 / remainingHeight);
                if (CoreUtils.isActivityPortrait(context)) {
                    // Below 0.8 uses NativeAdViewBinder built on rightPanel. An image taller than
                    // availableHeight gives a negative ratio, which fails this test and every band
                    // below, so it ends in the NativeAdViewBinderD branch.
                    if (ratio >= 0.0F && ratio < 0.8) {
                        layoutWithImage(new NativeAdViewBinder(context, nativeAd).getView(rightPanel),
                                (int) remainingHeight, image, imageHeight, nativeAd);
                    } else {
                        double ratioValue = ratio;
                        // From 0.8 up to 1.5 uses NativeAdViewBinderB, and from 1.5 up to 2.6 uses
                        // NativeAdViewBinderC; each is still stacked with the scaled image through
                        // layoutWithImage.
                        if (ratioValue >= 0.8 && ratioValue < 1.5) {
                            layoutWithImage(new NativeAdViewBinderB(context, nativeAd).getView(rightPanel),
                                    (int) remainingHeight, image, imageHeight, nativeAd);
                        } else if (ratioValue >= 1.5 && ratioValue < 2.6) {
                            layoutWithImage(new NativeAdViewBinderC(context, nativeAd).getView(rightPanel),
                                    (int) remainingHeight, image, imageHeight, nativeAd);
                        } else {
                            View adView = new NativeAdViewBinderD(context, nativeAd).getView(bottomPanel);
                            layoutWithViews(CoreUtils.heavyDrawViewByAspectRation(bitmap, availableWidth, availableHeight),
                                    adView, nativeAd);
                        }
                    }
                } else {
                    View adView = new NativeAdViewBinderD(context, nativeAd).getView(bottomPanel);
                    layoutWithViews(CoreUtils.heavyDrawViewByAspectRation(bitmap, availableWidth, availableHeight),
                            adView, nativeAd);
                }
            } else {
                leftPanel.addView(createImageLayout(bitmap));
                leftPanel.addView(APAdUIHelper.createAdMarkView(false), APAdUIHelper.createAdMarkLayoutParams());
                AdOverlayHelper.attach(context, leftPanel, false, 0, nativeAd);
            }
            // Reached only when the chosen layout branch finished without throwing; each panel is
            // registered against container.
            for (View view : views) {
                ad.registerClickView(container, view);
            }
        } catch (Throwable e1) {
            LogUtils.w(logTag, "", e1);
            CoreUtils.handleExceptions(e1);
        }
    }

    /**
     * Builds a centered, full-width frame around one CENTER_CROP ImageView sized to keep the
     * bitmap's aspect ratio at availableWidth.
     */
    private View createImageLayout(Bitmap bitmap) {
        FrameLayout root = new FrameLayout(context);
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        rootParams.gravity = Gravity.CENTER;
        root.setLayoutParams(rootParams);

        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Same scaling as render: a 540x300 bitmap becomes 1080x600 at availableWidth 1080. A
        // zero-width bitmap makes the ratio Infinity.
        float ratio = (float) availableWidth / bitmap.getWidth();
        int height = Math.round(bitmap.getHeight() * ratio);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(availableWidth, height);
        image.setLayoutParams(imageParams);
        image.setImageBitmap(bitmap);

        root.addView(image);
        return root;
    }

    public NativeAdRenderer(Context context, APIBaseAD ad, AdVisibilityTracker loader) {
        JniLib1747035603.cV(this, context, ad, loader, 4799);
    }

    private View createView(ViewGroup parent) {
        return (View) JniLib1747035603.cL(this, parent, 4800);
    }

    private void layoutWithImage(View top, int topHeight, ImageView imageView, int imageHeight, NativeAd nativeAd) {
        JniLib1747035603.cV(this, top, topHeight, imageView, imageHeight, nativeAd, 4801);
    }

    private void layoutWithViews(View left, View bottom, NativeAd nativeAd) {
        JniLib1747035603.cV(this, left, bottom, nativeAd, 4802);
    }

    private View createFooter(ViewGroup parent) {
        return (View) JniLib1747035603.cL(this, parent, 4803);
    }
}
