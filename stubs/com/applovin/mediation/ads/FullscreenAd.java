/* Stand-in for AppLovin MAX (outside ad service, not rebuilt): only the members the game SDK calls. */
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.StandInAd;

/** Shared body of the full-screen ads: a load reports loaded; a show reports displayed, revenue, reward, hidden. */
abstract class FullscreenAd {
    private final String adUnitId;
    private final MaxAdFormat format;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    FullscreenAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public String getAdUnitId() { return adUnitId; }
    public void setListener(MaxAdListener listener) { this.listener = listener; }
    public MaxAdRevenueListener getRevenueListener() { return revenueListener; }
    public void setRevenueListener(MaxAdRevenueListener listener) { this.revenueListener = listener; }
    public boolean isReady() { return ready; }

    public void loadAd() {
        StandInAd.post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(new StandInAd(adUnitId, format));
        });
    }

    void show() {
        if (!ready) return;
        ready = false;
        StandInAd ad = new StandInAd(adUnitId, format);
        StandInAd.post(() -> {
            if (listener != null) listener.onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            if (listener instanceof MaxRewardedAdListener) ((MaxRewardedAdListener) listener).onUserRewarded(ad, ad);
            if (listener != null) listener.onAdHidden(ad);
        });
    }

    public void destroy() { listener = null; revenueListener = null; ready = false; }
}
