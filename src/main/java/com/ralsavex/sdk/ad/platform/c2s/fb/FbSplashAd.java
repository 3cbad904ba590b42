/*
 * Adapts a splash placement built from native-ad images to AdSplashWrapBase. The listener classes
 * in this package reach its private bitmaps, flags, timer controls and base-class callbacks
 * through the static helpers. The lifecycle overrides and prepareAd pass this ad to
 * JniLib1747035603. loadImages asks the FbImageLoader for the event listener's image and icon URLs
 * and routes the result to a new FbSplashImageListener.
 */
package com.ralsavex.sdk.ad.platform.c2s.fb;

import android.graphics.Bitmap;
import android.view.View;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.splash.AdSplashWrapBase;
import com.ralsavex.sdk.others.annotations.Pinned;
import com.fort.andJni.JniLib1747035603;

@Pinned
public class FbSplashAd extends AdSplashWrapBase {
    /**
     * Both bitmaps start as null. In the shown Java they change only through setBackgroundBitmap
     * and setBitmap.
     */
    private Bitmap backgroundBitmap;
    private Bitmap bitmap;
    private FbNativeHelper eventListener;
    private final FbImageLoader helper = new FbImageLoader();
    /**
     * Both flags start as false. The shown Java only sets them to true, through markImageLoaded
     * and markRendered, and reads them through isImageLoaded and isRendered.
     */
    private boolean imageLoaded;
    private boolean rendered;

    // Static accessors to this ad's state and callbacks.
    static Bitmap setBitmap(FbSplashAd ad, Bitmap bitmap) {
        ad.bitmap = bitmap;
        return bitmap;
    }

    static void notifyFillAndStartLoad(FbSplashAd ad) {
        ad.callbackThirdAdFillAndStartLoad(null);
    }

    static void notifyLoadFailed(FbSplashAd ad, String message) {
        ad.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static Bitmap setBackgroundBitmap(FbSplashAd ad, Bitmap bitmap) {
        ad.backgroundBitmap = bitmap;
        return bitmap;
    }

    static void notifyRequestFailed(FbSplashAd ad, String message) {
        // Unlike notifyLoadFailed, this passes false as the third argument to the base failure
        // callback, so the two helpers are not interchangeable.
        ad.callbackAdRequestOrLoadFailed(null, message, false);
    }

    static boolean markImageLoaded(FbSplashAd ad) {
        ad.imageLoaded = true;
        return true;
    }

    /**
     * pauseTimerOf, holdTimer and suspendTimer all call pauseTimer, and completeTick, finishTick
     * and endTick all call onSplashTickComplete. Callers get the same effect whichever name they
     * use.
     */
    static void pauseTimerOf(FbSplashAd ad) {
        ad.pauseTimer();
    }

    static void notifyClicked(FbSplashAd ad) {
        ad.callbackAdClicked(null);
    }

    static boolean isRendered(FbSplashAd ad) {
        return ad.rendered;
    }

    static boolean isImageLoaded(FbSplashAd ad) {
        return ad.imageLoaded;
    }

    static void completeTick(FbSplashAd ad) {
        ad.onSplashTickComplete();
    }

    static boolean markRendered(FbSplashAd ad) {
        ad.rendered = true;
        return true;
    }

    static void startTimerOf(FbSplashAd ad) {
        ad.startTimer();
    }

    static void notifyExposure(FbSplashAd ad) {
        // Passes true as the second argument, while FbSplashViewAd.notifyExposure passes false.
        ad.callbackAdExposure(null, true);
    }

    static void finishTick(FbSplashAd ad) {
        ad.onSplashTickComplete();
    }

    static Bitmap getBitmap(FbSplashAd ad) {
        return ad.bitmap;
    }

    static Bitmap getBackgroundBitmap(FbSplashAd ad) {
        return ad.backgroundBitmap;
    }

    static void notifyLoadSuccess(FbSplashAd ad) {
        ad.callbackAdLoadSuccess(null);
    }

    static void endTick(FbSplashAd ad) {
        ad.onSplashTickComplete();
    }

    static void holdTimer(FbSplashAd ad) {
        ad.pauseTimer();
    }

    static boolean isPausedOf(FbSplashAd ad) {
        // Reports the base class's pause state, which the visibility listener can consult before
        // resuming the timer.
        return ad.isPause();
    }

    static void resumeTimerOf(FbSplashAd ad) {
        ad.resumeTimer();
    }

    static void suspendTimer(FbSplashAd ad) {
        ad.pauseTimer();
    }

    static void loadImages(FbSplashAd ad) throws Exception {
        // Throws NullPointerException if eventListener is still null. Java evaluates arguments
        // left to right, so getImageUrl runs before getIconUrl. Each call creates a fresh
        // FbSplashImageListener.
        ad.helper.loadImages(ad.eventListener.getImageUrl(), ad.eventListener.getIconUrl(), new FbSplashImageListener(ad));
    }

    private void prepareAd() {
        // Private step that passes this ad to JniLib1747035603 and returns nothing.
        JniLib1747035603.cV(this, 1498);
    }

    @Override
    public View getAdView() throws Exception {
        // The result is cast from Object to View, so a non-View result throws ClassCastException
        // here.
        return (View) JniLib1747035603.cL(this, 1492);
    }

    @Override
    public void createNetworkAd(AdLoadParams adInfo) throws Exception {
        JniLib1747035603.cV(this, adInfo, 1491);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1494);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1497);
    }

    @Override
    public void onSplashTickSkip() {
        // A skipped tick is passed to JniLib1747035603 rather than handled in Java.
        JniLib1747035603.cV(this, 1496);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1747035603.cV(this, 1495);
    }

    @Override
    public void initSdk(String sid, String placementId, AdInitCallback callback) {
        JniLib1747035603.cV(this, sid, placementId, callback, 1493);
    }
}
