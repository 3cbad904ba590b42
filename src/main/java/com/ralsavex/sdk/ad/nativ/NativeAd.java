/*
 * Record of one native ad: texts, image URLs, decoded bitmaps, landing URL, placement and a
 * download flag. Every field but extraInfo is final and set only by the constructor. extraInfo
 * stays writable and starts null.
 */
package com.ralsavex.sdk.ad.nativ;

import android.graphics.Bitmap;

/** 自有原生广告的数据 */
public final class NativeAd {
    public final String title;
    public final String desc;
    public final String iconUrl;
    public final String imageUrl;
    /**
     * Bitmaps may be null, and a null image makes NativeAdPresenter pick the layout without the
     * large image.
     */
    public final Bitmap icon;
    public final Bitmap image;
    public final String actionText;
    public final String landingUrl;
    public final String placementId;
    public final boolean isDownload;
    public String extraInfo;

    public NativeAd(String title, String desc, String iconUrl, String imageUrl, Bitmap icon, Bitmap image,
                    String actionText, String landingUrl, String placementId, boolean isDownload) {
        this.title = title;
        this.desc = desc;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.icon = icon;
        this.image = image;
        this.actionText = actionText;
        this.landingUrl = landingUrl;
        this.placementId = placementId;
        this.isDownload = isDownload;
    }
}
