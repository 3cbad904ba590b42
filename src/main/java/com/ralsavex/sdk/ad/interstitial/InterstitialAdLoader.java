/*
 * Loads interstitial ad data for an Activity and placement, then reports through an
 * InterstitialCallback and an AdReadyListener that is told which Activity hosts the ready ad.
 */
package com.ralsavex.sdk.ad.interstitial;

import android.app.Activity;

import com.ralsavex.sdk.ad.api.WebViewLoader;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

// 方法体由本地库按编号实现
public final class InterstitialAdLoader {
    private static final String key = Decoder2.decode(
        new byte[]{}, new byte[]{});
    private Activity activity;
    private String placement;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAdLoader(Activity activity, String placement, String appKey) {
        JniLib1747035603.cV(this, activity, placement, appKey, 732);
    }

    /**
     * Extends WebViewLoader.MessageListener, so one object receives both web messages and the
     * ready signal.
     */
    public interface AdReadyListener extends WebViewLoader.MessageListener {
        void onAdReady(Activity windowContainer);
    }

    public final void loadAd(String adData, InterstitialCallback callback, AdReadyListener listener) {
        JniLib1747035603.cV(this, adData, callback, listener, 731);
    }
}
