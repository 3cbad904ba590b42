/*
 * Listens for clicks on a tracked interstitial ad, holding the InterstitialAd, its callback and a
 * content string from construction; each click's AdStats goes to JniLib1747035603.cV.
 */
package com.ralsavex.sdk.ad.interstitial;

import com.ralsavex.sdk.ad.api.AdStats;
import com.ralsavex.sdk.ad.utils.AdVisibilityTracker;
import com.fort.andJni.JniLib1747035603;

final class InterstitialAd$2 implements AdVisibilityTracker.AdEventListener {
    InterstitialCallback callback;
    String content;
    InterstitialAd interstitialAd;

    InterstitialAd$2(InterstitialAd interstitialAd, InterstitialCallback callback, String content) {
        JniLib1747035603.cV(this, interstitialAd, callback, content, 722);
    }

    @Override
    public final void onAdClicked(AdStats adStats) {
        JniLib1747035603.cV(this, adStats, 721);
    }
}
