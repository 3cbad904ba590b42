/*
 * Adds the overlay view, light or dark, to the container with the helper's layout params.
 */
package com.ralsavex.sdk.others.overlay;

import android.content.Context;
import android.view.ViewGroup;

import com.ralsavex.sdk.ad.APAdUIHelper;
import com.ralsavex.sdk.ad.nativ.NativeAd;

/** Lays the ad overlay over a native ad's image. */
public final class AdOverlayHelper {
    private AdOverlayHelper() {}

    public static void attach(Context context, ViewGroup container, boolean dark, int position, NativeAd nativeAd) {
        // Because it is added last, the overlay draws above the container's earlier children.
        container.addView(APAdUIHelper.createOverlayView(dark), APAdUIHelper.createOverlayLayoutParams());
    }
}
