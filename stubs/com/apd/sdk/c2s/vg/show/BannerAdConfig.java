// Plain stand-in for the com.apd.sdk repackaged video-ad banner API (outside ad code, not in any registry):
// the load settings of a banner: its size.
package com.apd.sdk.c2s.vg.show;

public class BannerAdConfig {
    private AdConfig.AdSize adSize;

    public void setAdSize(AdConfig.AdSize adSize) {
        this.adSize = adSize;
    }

    public AdConfig.AdSize getAdSize() {
        return adSize;
    }
}
