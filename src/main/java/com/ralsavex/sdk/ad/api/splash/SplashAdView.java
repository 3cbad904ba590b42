/*
 * Holds a splash ad's state: the ad, the ViewGroup container, a ShakeDetector and a closed flag.
 * The constructor, setup and onResult pass this instance and their arguments to
 * JniLib1747035603.cV.
 */
package com.ralsavex.sdk.ad.api.splash;

import android.view.ViewGroup;

import com.ralsavex.sdk.ad.api.APIBaseAD;
import com.ralsavex.sdk.ad.utils.ShakeDetector;
import com.ralsavex.sdk.others.model.Metrics;
import com.fort.andJni.JniLib1747035603;

// Method bodies are executed by the protected native library.
public final class SplashAdView {

    APIBaseAD ad;
    public ViewGroup container;

    public ShakeDetector helper;

    public boolean closed;

    /**
     * Static readers of the package-private ad and the public container, taking the view as a
     * parameter instead of using this.
     */
    private static APIBaseAD accessAd(SplashAdView view) {
        return view.ad;
    }

    private static ViewGroup accessContainer(SplashAdView view) {
        return view.container;
    }

    public SplashAdView(ViewGroup container, APIBaseAD ad) {
        JniLib1747035603.cV(this, container, ad, 407);
    }

    private void setup() {
        JniLib1747035603.cV(this, 408);
    }

    private void onResult(Metrics metrics, boolean adObject, int isClicked) {
        JniLib1747035603.cV(this, metrics, adObject, isClicked, 409);
    }
}
