/*
 * Splash ad wrapper built on AdSplashWrapBase. Its lifecycle overrides only forward to
 * JniLib1747035603. The static access$ methods let the helper classes in this package reach its
 * private fields and the base class's protected callbacks. Two bitmaps, a bridge config and the
 * flags tickFinished and adReady are the state those helpers read and write. The image step loads
 * the config's image and icon URLs through a BitmapPair and reports back to a SplashImageCallback
 * bound to this ad.
 */
package com.ralsavex.sdk.ad.platform.apltick;

import android.graphics.Bitmap;
import android.view.View;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.splash.AdSplashWrapBase;
import com.ralsavex.sdk.others.annotations.Pinned;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

@Pinned
public class ApLtickSplashAd extends AdSplashWrapBase {

    /**
     * Written through access$34400 and read back through access$35900.
     */
    private Bitmap coverBitmap;
    /**
     * Written through access$34700 and read back through access$36000.
     */
    private Bitmap adBitmap;
    /**
     * Must be non-null when access$36700 runs, because that accessor reads the image and icon URLs
     * from it.
     */
    private AplTickBridge config;
    /**
     * Set to true only by access$34900 and read by access$35300; no Java path in this class resets
     * it.
     */
    private boolean tickFinished;
    /**
     * Set to true only by access$35500 and read by access$35200.
     */
    private boolean adReady;
    private final BitmapPair imageLoader = new BitmapPair();
    /**
     * Decoded prefix plus this object's hashCode, so two live instances normally get different
     * keys, although hash codes can collide.
     */
    private final String instanceKey = Decoder2.decode(new byte[]{}, new byte[]{}) + hashCode();

    /**
     * Returns the value it just stored, so a caller can use the assignment as an expression;
     * access$34700 works the same way.
     */
    static Bitmap access$34400(ApLtickSplashAd ad, Bitmap bitmap) {
        ad.coverBitmap = bitmap;
        return bitmap;
    }

    static void access$34500(ApLtickSplashAd ad) {
        ad.callbackThirdAdFillAndStartLoad(null);
    }

    static void access$34600(ApLtickSplashAd ad, String error) {
        // Differs from access$34800 only in passing true rather than false as the third argument.
        ad.callbackAdRequestOrLoadFailed(null, error, true);
    }

    static Bitmap access$34700(ApLtickSplashAd ad, Bitmap bitmap) {
        ad.adBitmap = bitmap;
        return bitmap;
    }

    static void access$34800(ApLtickSplashAd ad, String error) {
        ad.callbackAdRequestOrLoadFailed(null, error, false);
    }

    static boolean access$34900(ApLtickSplashAd ad) {
        ad.tickFinished = true;
        return true;
    }

    /**
     * Three accessors pause the timer (this one, access$36300 and access$36600), and three end the
     * splash through onSplashTickComplete (access$35400, access$35800 and access$36200).
     */
    static void access$35000(ApLtickSplashAd ad) {
        ad.pauseTimer();
    }

    static void access$35100(ApLtickSplashAd ad) {
        ad.callbackAdClicked(null);
    }

    static boolean access$35200(ApLtickSplashAd ad) {
        return ad.adReady;
    }

    static boolean access$35300(ApLtickSplashAd ad) {
        return ad.tickFinished;
    }

    static void access$35400(ApLtickSplashAd ad) {
        ad.onSplashTickComplete();
    }

    static boolean access$35500(ApLtickSplashAd ad) {
        ad.adReady = true;
        return true;
    }

    static void access$35600(ApLtickSplashAd ad) {
        ad.startTimer();
    }

    static void access$35700(ApLtickSplashAd ad) {
        ad.callbackAdExposure(null, true);
    }

    static void access$35800(ApLtickSplashAd ad) {
        ad.onSplashTickComplete();
    }

    static Bitmap access$35900(ApLtickSplashAd ad) {
        return ad.coverBitmap;
    }

    static Bitmap access$36000(ApLtickSplashAd ad) {
        return ad.adBitmap;
    }

    static void access$36100(ApLtickSplashAd ad) {
        ad.callbackAdLoadSuccess(null);
    }

    static void access$36200(ApLtickSplashAd ad) {
        ad.onSplashTickComplete();
    }

    static void access$36300(ApLtickSplashAd ad) {
        ad.pauseTimer();
    }

    static boolean access$36400(ApLtickSplashAd ad) {
        return ad.isPause();
    }

    static void access$36500(ApLtickSplashAd ad) {
        ad.resumeTimer();
    }

    static void access$36600(ApLtickSplashAd ad) {
        ad.pauseTimer();
    }

    /**
     * Creates a fresh SplashImageCallback bound to this ad on each call, so the loaded bitmaps
     * report back to this instance.
     */
    static void access$36700(ApLtickSplashAd ad) throws Exception {
        ad.imageLoader.loadImages(ad.config.getImageUrl(), ad.config.getIconUrl(), new SplashImageCallback(ad));
    }

    private void prepareSplash() {
        JniLib1747035603.cV(this, 1314);
    }

    @Override
    public View getAdView() throws Exception {
        return (View) JniLib1747035603.cL(this, 1308);
    }

    @Override
    public void initSdk(String adId, String adConfig, AdInitCallback initCallback) {
        JniLib1747035603.cV(this, adId, adConfig, initCallback, 1309);
    }

    @Override
    public void createNetworkAd(AdLoadParams loadParams) throws Exception {
        JniLib1747035603.cV(this, loadParams, 1307);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1310);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1313);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1747035603.cV(this, 1311);
    }

    @Override
    public void onSplashTickSkip() {
        JniLib1747035603.cV(this, 1312);
    }
}
