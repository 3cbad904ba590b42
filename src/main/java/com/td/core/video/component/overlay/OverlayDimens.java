/*
 * Converts spacing of 12, 16 and 24 dp to pixels once, during static initialisation, and returns
 * the stored values from getters without recomputing.
 */
package com.td.core.video.component.overlay;

import com.td.core.utils.ViewExtensionsKt;

public final class OverlayDimens {

    private static final int smallSpacing = ViewExtensionsKt.getDpToPx(12);
    private static final int mediumSpacing = ViewExtensionsKt.getDpToPx(16);
    private static final int largeSpacing = ViewExtensionsKt.getDpToPx(24);

    public static int getSmallSpacing() {
        return smallSpacing;
    }
    public static int getMediumSpacing() {
        return mediumSpacing;
    }
    public static int getLargeSpacing() {
        return largeSpacing;
    }
}
