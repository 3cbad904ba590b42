/*
 * Splash adapter over AdSplashWrapBase that loads a background and a foreground bitmap through its
 * own BitmapPair, keeps them along with two progress flags, and drives the base-class splash
 * timer. Lifecycle overrides and the private renderBitmaps pass this ad to JniLib1747035603.
 * Static package helpers expose the bitmaps, flags, timer control and callbacks to other classes
 * in the package. Three separate helpers end the splash through onSplashTickComplete: on close,
 * after exposure and after load.
 */
package com.ralsavex.sdk.ad.platform.c2s.kwai;

import com.ralsavex.sdk.ad.platform.apltick.BitmapPair;
import android.graphics.Bitmap;
import android.view.View;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.splash.AdSplashWrapBase;
import com.ralsavex.sdk.others.annotations.Pinned;
import com.fort.andJni.JniLib1747035603;

@Pinned
public class KwaiSplashAd extends AdSplashWrapBase {

    private final BitmapPair imageLoader = new BitmapPair();
    private Bitmap imageBitmap;
    private Bitmap backgroundBitmap;
    private KwaiNativeAdHelper listener;
    /**
     * imageLoaded and exposureReported start false. markImageLoaded and markExposureReported are
     * their only Java writers and each only sets true, so the flags record that a step happened at
     * least once.
     */
    private boolean imageLoaded;
    private boolean exposureReported;

    // Accessors for the listener classes of this ad
    static Bitmap setImageBitmap(KwaiSplashAd ad, Bitmap bitmap) {
        ad.imageBitmap = bitmap;
        return bitmap;
    }

    static void notifyFillAndStartLoad(KwaiSplashAd ad) {
        ad.callbackThirdAdFillAndStartLoad(null);
    }

    static void notifyRequestFailed(KwaiSplashAd ad, String msg) {
        ad.callbackAdRequestOrLoadFailed(null, msg, true);
    }

    static Bitmap setBackgroundBitmap(KwaiSplashAd ad, Bitmap bitmap) {
        ad.backgroundBitmap = bitmap;
        return bitmap;
    }

    static void notifyLoadFailed(KwaiSplashAd ad, String msg) {
        // Unlike request failure, load failure reports with the final flag false.
        ad.callbackAdRequestOrLoadFailed(null, msg, false);
    }

    static boolean markImageLoaded(KwaiSplashAd ad) {
        ad.imageLoaded = true;
        return true;
    }

    static void pauseTimerOnClick(KwaiSplashAd ad) {
        ad.pauseTimer();
    }

    static void notifyClicked(KwaiSplashAd ad) {
        ad.callbackAdClicked(null);
    }

    static boolean isExposureReported(KwaiSplashAd ad) {
        return ad.exposureReported;
    }

    static boolean isImageLoaded(KwaiSplashAd ad) {
        return ad.imageLoaded;
    }

    static void finishOnClose(KwaiSplashAd ad) {
        ad.onSplashTickComplete();
    }

    static boolean markExposureReported(KwaiSplashAd ad) {
        ad.exposureReported = true;
        return true;
    }

    static void startSplashTimer(KwaiSplashAd ad) {
        ad.startTimer();
    }

    static void notifyExposure(KwaiSplashAd ad) {
        // Reports exposure with the second argument true, where KwaiSplashPlaceholderAd passes
        // false.
        ad.callbackAdExposure(null, true);
    }

    static void finishAfterExposure(KwaiSplashAd ad) {
        ad.onSplashTickComplete();
    }

    static Bitmap getImageBitmap(KwaiSplashAd ad) {
        return ad.imageBitmap;
    }

    static Bitmap getBackgroundBitmap(KwaiSplashAd ad) {
        return ad.backgroundBitmap;
    }

    static void notifyLoadSuccess(KwaiSplashAd ad) {
        ad.callbackAdLoadSuccess(null);
    }

    static void finishAfterLoad(KwaiSplashAd ad) {
        ad.onSplashTickComplete();
    }

    static void pauseTimerOnHide(KwaiSplashAd ad) {
        ad.pauseTimer();
    }

    static boolean isPaused(KwaiSplashAd ad) {
        return ad.isPause();
    }

    static void resumeSplashTimer(KwaiSplashAd ad) {
        ad.resumeTimer();
    }

    static void pauseTimerOnVisibilityChange(KwaiSplashAd ad) {
        ad.pauseTimer();
    }

    static void startBitmapLoad(KwaiSplashAd ad) {
        // listener must be non-null or this throws NullPointerException. The background comes
        // first and the foreground second, the same order in which onImagesLoaded names its
        // parameters. Each call makes a new SplashBitmapsCallback bound to this ad.
        ad.imageLoader.loadImages(ad.listener.getBackgroundImage(), ad.listener.getImage(), new SplashBitmapsCallback(ad));
    }

    private void renderBitmaps() {
        JniLib1747035603.cV(this, 1643);
    }

    @Override
    public void createNetworkAd(AdLoadParams comContext) throws Exception {
        JniLib1747035603.cV(this, comContext, 1636);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1639);
    }

    @Override
    public void onSplashTickSkip() {
        JniLib1747035603.cV(this, 1641);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1642);
    }

    @Override
    public View getAdView() throws Exception {
        return (View) JniLib1747035603.cL(this, 1637);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1747035603.cV(this, 1640);
    }

    @Override
    public void initSdk(String appId, String placementId, AdInitCallback callback) {
        JniLib1747035603.cV(this, appId, placementId, callback, 1638);
    }
}
