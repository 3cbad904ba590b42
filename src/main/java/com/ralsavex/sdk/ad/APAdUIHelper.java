/*
 * Builds a small "Ad" label and returns wrap-content FrameLayout params that pin it to a corner;
 * the overlay is the same label.
 */
package com.ralsavex.sdk.ad;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralsavex.sdk.core.APCore;

/**
 * 广告标识与浮层视图：盖在广告图上时用半透明深底白字，否则用浅灰底深字。
 */
public final class APAdUIHelper {

    private APAdUIHelper() {
    }

    public static View createAdMarkView(boolean onImage) {
        TextView mark = new TextView(APCore.getContext());
        mark.setText("Ad");
        mark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        // Padding is in raw pixels, not dp.
        mark.setPadding(6, 2, 6, 2);
        mark.setTextColor(onImage ? Color.WHITE : Color.DKGRAY);
        // 0x80000000 is black at half alpha.
        mark.setBackgroundColor(onImage ? 0x80000000 : Color.LTGRAY);
        return mark;
    }

    public static View createOverlayView(boolean onImage) {
        return createAdMarkView(onImage);
    }

    /**
     * The mark goes to the top-start corner, while the overlay and the general params use
     * bottom-end; the gravity only takes effect inside a FrameLayout parent.
     */
    public static ViewGroup.LayoutParams createAdMarkLayoutParams() {
        return wrap(Gravity.TOP | Gravity.START);
    }

    public static ViewGroup.LayoutParams createOverlayLayoutParams() {
        return wrap(Gravity.BOTTOM | Gravity.END);
    }

    public static ViewGroup.LayoutParams createLayoutParams() {
        return wrap(Gravity.BOTTOM | Gravity.END);
    }

    private static FrameLayout.LayoutParams wrap(int gravity) {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
    }
}
