/* Stand-in for AppLovin MAX (outside ad service, not rebuilt): only the members the game SDK calls. */
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.StandInAd;
import com.applovin.sdk.AppLovinSdk;

/** Banner view: a load reports loaded, then (as the banner shows) revenue and displayed. */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxAdView(String adUnitId) { this(adUnitId, AppLovinSdk.getContext()); }

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() { return adUnitId; }
    public void setListener(MaxAdViewAdListener listener) { this.listener = listener; }
    public void setRevenueListener(MaxAdRevenueListener listener) { this.revenueListener = listener; }

    public void loadAd() {
        StandInAd ad = new StandInAd(adUnitId, MaxAdFormat.BANNER);
        StandInAd.post(() -> {
            if (listener != null) listener.onAdLoaded(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            if (listener != null) listener.onAdDisplayed(ad);
        });
    }

    public void destroy() { listener = null; revenueListener = null; }
}
