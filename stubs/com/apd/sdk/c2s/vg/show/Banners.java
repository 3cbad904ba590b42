// Plain stand-in for the com.apd.sdk repackaged video-ad banner API (outside ad code, not in any registry):
// no ad network runs here, so no banner is ever loaded: a load gets no answer and nothing can play.
package com.apd.sdk.c2s.vg.show;

public final class Banners {
    private Banners() {
    }

    public static boolean canPlayAd(String placementId, AdConfig.AdSize adSize) {
        return false;
    }

    public static void loadBanner(String placementId, BannerAdConfig config, LoadAdCallback callback) {
    }

    public static VgBanner getBanner(String placementId, AdConfig.AdSize adSize, PlayAdCallback callback) {
        return null;
    }
}
