/*
 * Shake callback with package fields for a metrics object and a splash ad view; its constructor
 * and onShake both pass this instance, with their arguments, to JniLib1747035603.cV.
 */
package com.ralsavex.sdk.ad.api.splash;

import com.ralsavex.sdk.ad.utils.ShakeDetector;
import com.ralsavex.sdk.others.model.Metrics;
import com.fort.andJni.JniLib1747035603;

// Method bodies are executed by the protected native library.
public final class SplashAdView$1 implements ShakeDetector.ShakeListener {

    Metrics metrics;
    SplashAdView adView;

    public SplashAdView$1(SplashAdView binder, Metrics reportMetrics) {
        JniLib1747035603.cV(this, binder, reportMetrics, 406);
    }

    @Override
    public final void onShake() {
        JniLib1747035603.cV(this, 405);
    }
}
