/*
 * Shows an interstitial ad built from a NativeAd in the given Activity, reporting the outcome
 * through an InterstitialCallback.
 */
package com.ralsavex.sdk.ad.interstitial;

import android.app.Activity;

import com.ralsavex.sdk.ad.nativ.NativeAd;
import com.fort.andJni.JniLib1747035603;

// 方法体由本地库按编号实现
public class InterstitialAd {

    private static final String key = "";
    private Activity activity;
    private String placement;
    private String adUnitId;
    /**
     * No Java method here reads or writes this load flag; only the JniLib1747035603 calls can
     * reach it.
     */
    private boolean loaded;

    public InterstitialAd(Activity activity, String placement, String adUnitId) {
        JniLib1747035603.cV(this, activity, placement, adUnitId, 724);
    }

    public final void showAd(NativeAd nativeAd, InterstitialCallback callback) {
        JniLib1747035603.cV(this, nativeAd, callback, 723);
    }
}
