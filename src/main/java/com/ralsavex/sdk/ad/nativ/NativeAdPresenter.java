/*
 * Decides the layout from whether the ad's decoded image bitmap is present, not from its imageUrl.
 */
package com.ralsavex.sdk.ad.nativ;

/** 选择原生广告的布局：有大图时用大图布局 */
public final class NativeAdPresenter {
    private final NativeAd nativeAd;

    public NativeAdPresenter(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public boolean useImageLayout() {
        return nativeAd.image != null;
    }
}
