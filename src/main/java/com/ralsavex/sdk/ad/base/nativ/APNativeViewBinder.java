/*
 * Immutable holder of five layout view ids, all set once by the constructor and read through
 * getters. A native wrapper keeps one via setViewBinder so its subclass can look up the host's
 * views when binding.
 */
package com.ralsavex.sdk.ad.base.nativ;

/** 宿主原生广告布局里各视图的 id，交给平台绑定 */
public final class APNativeViewBinder {
    /**
     * Ids are plain ints, and nothing checks that they name views in any layout.
     */
    private final int titleViewID;
    private final int descViewID;
    private final int actionButtonViewID;
    private final int iconViewID;
    private final int screenshotViewID;

    public APNativeViewBinder(int titleViewID, int descViewID, int actionButtonViewID, int iconViewID,
                              int screenshotViewID) {
        this.titleViewID = titleViewID;
        this.descViewID = descViewID;
        this.actionButtonViewID = actionButtonViewID;
        this.iconViewID = iconViewID;
        this.screenshotViewID = screenshotViewID;
    }

    public int getTitleViewID() {
        return titleViewID;
    }

    public int getDescViewID() {
        return descViewID;
    }

    public int getActionButtonViewID() {
        return actionButtonViewID;
    }

    public int getIconViewID() {
        return iconViewID;
    }

    public int getScreenshotViewID() {
        return screenshotViewID;
    }
}
