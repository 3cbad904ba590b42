/*
 * Channel back to the host from InterstitialAd and InterstitialAdLoader: views to attach and
 * register for clicks, failure text, and load and show statistics.
 */
package com.ralsavex.sdk.ad.interstitial;

import android.view.View;
import android.view.ViewGroup;

import com.ralsavex.sdk.ad.api.AdStats;

import java.util.List;

public interface InterstitialCallback {

    void attachView(View ad);

    void registerViews(ViewGroup parent, List<View> clicks);

    void onAdFailed(String msg);

    void onAdLoaded(AdStats adStats);

    void onAdShown(AdStats adStats);
}
