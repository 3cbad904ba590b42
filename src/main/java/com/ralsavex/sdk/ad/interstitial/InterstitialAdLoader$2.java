/*
 * Handles clicks on an ad loaded by InterstitialAdLoader, keeping the loader, callback and a
 * content string from construction; each click's AdStats goes to JniLib1747035603.cV.
 */
package com.ralsavex.sdk.ad.interstitial;

import com.ralsavex.sdk.ad.api.AdStats;
import com.ralsavex.sdk.ad.utils.AdVisibilityTracker;
import com.fort.andJni.JniLib1747035603;

final class InterstitialAdLoader$2 implements AdVisibilityTracker.AdEventListener {
    InterstitialCallback callback;
    String content;
    InterstitialAdLoader loader;

    InterstitialAdLoader$2(InterstitialAdLoader loader, InterstitialCallback callback, String content) {
        JniLib1747035603.cV(this, loader, callback, content, 730);
    }

    @Override
    public final void onAdClicked(AdStats adStats) {
        JniLib1747035603.cV(this, adStats, 729);
    }
}
