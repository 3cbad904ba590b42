/*
 * Collects static view helpers; most forward a view and a fixed number to JniLib1747035603, while
 * cleanupViewsWithTag and createAspectLayout work in Java. createAspectLayout sizes a Bitmap or
 * View to cover a width by height box while keeping its own aspect ratio. It measures an unlaid
 * View through measureView and wraps the result in a full-size AbsoluteLayout.
 */
package com.ralsavex.sdk.core.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.ralsavex.sdk.core.APCore;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

/**
 * View Utility Class
 *
 * Provides utility methods for view handling and aspect ratio layouts.
 * Most of the methods are implemented in native code.
 */
public class ViewUtils {
    private static final String TAG = "";

    /**
     * Applies {@link #cleanupView(View)} to every direct child whose tag equals the given tag
     *
     * @param container The parent view group
     * @param tag The tag to match
     */
    public static void cleanupViewsWithTag(final ViewGroup container, final String tag) {
        // A null container is ignored. A null tag throws at the first non-null child, and the
        // exception is caught and logged.
        if (container != null) {
            int i = 0;
            try {
                // getChildCount is read again on each pass, so the loop follows any change
                // cleanupView makes to the child count.
                for (; i < container.getChildCount(); i++) {
                    final View child = container.getChildAt(i);
                    if (child != null && tag.equals(child.getTag())) {
                        cleanupView(child);
                    }
                }
            } catch (Exception e) {
                // One exception ends the whole loop, so later children are left untouched.
                LogUtils.w(TAG, Decoder2.decode(new byte[] {}, new byte[] {}), e);
            }
        }
    }

    public static void cleanupView(final View view) {
        JniLib1747035603.cV(view, 3316);
    }

    public static void expandTouchArea(final View view, final int expansion) {
        JniLib1747035603.cV(view, expansion, 3317);
    }

    public static void recycleViewGroup(final ViewGroup container) {
        JniLib1747035603.cV(container, 3318);
    }

    public static boolean isViewSizeValid(final View view, final float width, final float height) {
        return JniLib1747035603.cZ(view, width, height, 3319);
    }

    public static void resetView(final View view) {
        JniLib1747035603.cV(view, 3320);
    }

    public static int getViewState(final View view) {
        return JniLib1747035603.cI(view, 3321);
    }

    public static int getViewMode(final View view) {
        return JniLib1747035603.cI(view, 3322);
    }

    private static void prepareView(final View view) {
        JniLib1747035603.cV(view, 3323);
    }

    /**
     * Measures a view and returns its dimensions
     */
    private static int[] measureView(final View view) {
        return (int[]) JniLib1747035603.cL(view, 3324);
    }

    public ViewUtils() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 3315;
        JniLib1747035603.cV(os);
    }

    /**
     * Creates an aspect-ratio preserving layout for content
     * 
     * @param content The content (Bitmap or View)
     * @param width Target width
     * @param height Target height
     * @return Configured AbsoluteLayout, or null if there is no content
     */
    public static View createAspectLayout(final Object content, final float width, final float height) {
        if (content == null) {
            return null;
        }
        
        final float targetRatio = width / height;
        
        float sourceW, sourceH;
        if (content instanceof Bitmap) {
            final Bitmap bmp = (Bitmap) content;
            sourceW = (float) bmp.getWidth();
            sourceH = bmp.getHeight();
        } else {
            final View v = (View) content;
            sourceW = (float) v.getWidth();
            // A width or height of zero or less, as on a view not yet laid out, is replaced by
            // measureView's result: index 0 gives width and index 1 gives height.
            if (sourceW <= 0) sourceW = (float) measureView(v)[0];
            sourceH = (float) v.getHeight();
            if (sourceH <= 0) sourceH = (float) measureView(v)[1];
        }
        final float sourceRatio = sourceW / sourceH;
        
        int targetW = 0, targetH = 0, x = 0;
        
        // At most one of the three checks matches; equal ratios use the box as given. If a ratio
        // is NaN, such as from a 0 by 0 source, none match and the child gets size 0 at x 0.
        if (targetRatio == sourceRatio) {
            targetW = (int) width;
            targetH = (int) height;
        }
        
        // A narrower source fills the width and grows taller than the box, with any overflow below
        // it since y stays 0; for example, a 300 by 200 box and a 100 by 100 source give 300 by
        // 300.
        if (targetRatio > sourceRatio) {
            targetW = (int) width;
            targetH = (int) (width / sourceRatio);
        }
        
        // A wider source fills the height and is centred by a negative x: a 300 by 200 box with a
        // 400 by 200 source gives 400 by 200, an excess of (400 - 300) / 2 = 50, so x = -50.
        if (targetRatio < sourceRatio) {
            targetH = (int) height;
            targetW = (int) (height * sourceRatio);
            final float excess = (float) (targetW - width) / 2;
            x = (int) (0 - excess);
        }
        
        View contentView;
        if (content instanceof Bitmap) {
            final ImageView imgView = new ImageView(APCore.getContext());
            // Set as the background, the bitmap stretches to the computed size; no ImageView scale
            // type is involved.
            imgView.setBackground(new BitmapDrawable((Bitmap) content));
            contentView = imgView;
        } else {
            // A View is used as given; if it already has a parent, addView below throws
            // IllegalStateException.
            contentView = (View) content;
        }
        
        final AbsoluteLayout layout = new AbsoluteLayout(APCore.getContext());
        layout.addView(
            contentView,
            new AbsoluteLayout.LayoutParams(targetW, targetH, x, 0)
        );
        // The layout asks for MATCH_PARENT so it fills whatever parent it gets, and by default it
        // clips content that extends past its bounds.
        layout.setLayoutParams(
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        );
        
        return layout;
    }
}
