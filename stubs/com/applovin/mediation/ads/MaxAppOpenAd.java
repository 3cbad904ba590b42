/* Stand-in for AppLovin MAX (outside ad service, not rebuilt): only the members the game SDK calls. */
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdFormat;

public class MaxAppOpenAd extends FullscreenAd {
    public MaxAppOpenAd(String adUnitId) { super(adUnitId, MaxAdFormat.APP_OPEN); }
    public void showAd() { show(); }
}
