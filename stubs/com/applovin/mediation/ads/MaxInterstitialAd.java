/* Stand-in for AppLovin MAX (outside ad service, not rebuilt): only the members the game SDK calls. */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;

public class MaxInterstitialAd extends FullscreenAd {
    public MaxInterstitialAd(String adUnitId) { super(adUnitId, MaxAdFormat.INTERSTITIAL); }
    public void showAd(Activity activity) { show(); }
}
