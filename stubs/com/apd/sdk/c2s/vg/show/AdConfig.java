// Plain stand-in for the com.apd.sdk repackaged video-ad banner API (outside ad code, not in any registry):
// the banner size the ralsavex VgBannerAdapter names.
package com.apd.sdk.c2s.vg.show;

public class AdConfig {
    public enum AdSize {
        BANNER
    }
}
