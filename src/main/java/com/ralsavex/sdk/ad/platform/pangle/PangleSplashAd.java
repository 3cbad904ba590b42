/*
 * Adapts Pangle feed ads into the SDK's splash ad flow built on AdSplashWrapBase. The lifecycle
 * overrides and handleFeedAd forward to JniLib1747035603. The static access$ helpers give the
 * numbered callback classes entry to private and inherited state: the stored bitmap and feed ad,
 * the loaded and isClicked flags, pausing and resuming the timer, tick completion or skip, and the
 * base class's fill, failure, exposure, click and close callbacks. access$37600 handles the image
 * step by downloading the feed ad's first image, with a PangleSplashAd$3 as callback.
 */
package com.ralsavex.sdk.ad.platform.pangle;

import android.graphics.Bitmap;
import android.view.View;

import com.ralsavex.sdk.ad.api.ViewInfo;
import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.splash.AdSplashWrapBase;
import com.ralsavex.sdk.core.utils.BitmapLoader;
import com.ralsavex.sdk.others.annotations.Pinned;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.fort.andJni.JniLib1747035603;

import java.util.List;

@Pinned
public class PangleSplashAd extends AdSplashWrapBase {

    /**
     * Written only by access$36600, always to true, and read through access$36300.
     */
    private boolean loaded;
    /**
     * Written through access$34400, which returns the value it stored.
     */
    private Bitmap bitmap;
    private TTAdNative adNative;
    private AdSlot adSlot;
    /**
     * Written through access$34500 and read through access$35500.
     */
    private TTFeedAd feedAd;

    // Accessors used by the callback classes of this ad
    static Bitmap access$34400(PangleSplashAd splashAd, Bitmap bitmap) {
        splashAd.bitmap = bitmap;
        return bitmap;
    }

    static TTFeedAd access$34500(PangleSplashAd splashAd, TTFeedAd feedAd) {
        splashAd.feedAd = feedAd;
        return feedAd;
    }

    /**
     * PangleSplashAd$1.onAdSkip calls onSplashTickSkip directly, so skipping does not depend on
     * this helper.
     */
    static void access$34600(PangleSplashAd splashAd) {
        splashAd.onSplashTickSkip();
    }

    static void access$34700(PangleSplashAd splashAd, long tick) {
        splashAd.callbackAdTick(tick);
    }

    static void access$34800(PangleSplashAd splashAd, ViewInfo viewInfo) {
        splashAd.callbackAdClose(viewInfo);
    }

    /**
     * access$34900, access$35200, access$35400, access$35600 and access$35800 have the same body:
     * each reports a request or load failure with a null first argument, the given message and
     * true.
     */
    static void access$34900(PangleSplashAd splashAd, String message) {
        splashAd.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void access$35000(PangleSplashAd splashAd, String message, Object[] args) {
        splashAd.logI(message, args);
    }

    static ViewInfo access$35100(PangleSplashAd splashAd) {
        return splashAd.getViewInfo();
    }

    static void access$35200(PangleSplashAd splashAd, String message) {
        splashAd.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void access$35400(PangleSplashAd splashAd, String message) {
        splashAd.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static TTFeedAd access$35500(PangleSplashAd splashAd) {
        return splashAd.feedAd;
    }

    static void access$35600(PangleSplashAd splashAd, String message) {
        splashAd.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void access$35700(PangleSplashAd splashAd) {
        splashAd.callbackThirdAdFillAndStartLoad(null);
    }

    static void access$35800(PangleSplashAd splashAd, String message) {
        splashAd.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void access$35900(PangleSplashAd splashAd) {
        splashAd.callbackAdLoadSuccess(null);
    }

    /**
     * Sets the inherited isClicked flag and returns true. access$36400, access$36700 and
     * access$37000 all read this same flag.
     */
    static boolean access$36000(PangleSplashAd splashAd) {
        splashAd.isClicked = true;
        return true;
    }

    /**
     * access$36100, access$37200 and access$37500 all pause the timer. access$37400 resumes it,
     * and access$37300 reports isPause.
     */
    static void access$36100(PangleSplashAd splashAd) {
        splashAd.pauseTimer();
    }

    static void access$36200(PangleSplashAd splashAd) {
        splashAd.callbackAdClicked(null);
    }

    static boolean access$36300(PangleSplashAd splashAd) {
        return splashAd.loaded;
    }

    static boolean access$36400(PangleSplashAd splashAd) {
        return splashAd.isClicked;
    }

    /**
     * access$36500, access$36900 and access$37100 all end the countdown through
     * onSplashTickComplete.
     */
    static void access$36500(PangleSplashAd splashAd) {
        splashAd.onSplashTickComplete();
    }

    static boolean access$36600(PangleSplashAd splashAd) {
        splashAd.loaded = true;
        return true;
    }

    static boolean access$36700(PangleSplashAd splashAd) {
        return splashAd.isClicked;
    }

    static void access$36800(PangleSplashAd splashAd) {
        // The only exposure report here, and the only callback given a second argument, true.
        splashAd.callbackAdExposure(null, true);
    }

    static void access$36900(PangleSplashAd splashAd) {
        splashAd.onSplashTickComplete();
    }

    static boolean access$37000(PangleSplashAd splashAd) {
        return splashAd.isClicked;
    }

    static void access$37100(PangleSplashAd splashAd) {
        splashAd.onSplashTickComplete();
    }

    static void access$37200(PangleSplashAd splashAd) {
        splashAd.pauseTimer();
    }

    static boolean access$37300(PangleSplashAd splashAd) {
        return splashAd.isPause();
    }

    static void access$37400(PangleSplashAd splashAd) {
        splashAd.resumeTimer();
    }

    static void access$37500(PangleSplashAd splashAd) {
        splashAd.pauseTimer();
    }

    // Downloads the first image of the feed ad, or reports a load failure when it has none
    static void access$37600(PangleSplashAd splashAd, TTFeedAd ad) {
        // A null list and an empty list both skip the download and fall through to the failure
        // report.
        List<TTImage> imageList = ad.getImageList();
        if (imageList != null && imageList.size() != 0) {
            // Only index 0 is used. With three images, for example, the second and third are
            // ignored.
            String imageUrl = imageList.get(0).getImageUrl();
            splashAd.getContext();
            // The outcome of the download arrives in PangleSplashAd$3, through onLoaded or
            // onLoadFailed.
            BitmapLoader.downloader(imageUrl, new PangleSplashAd$3(splashAd));
            // Returning here keeps a successful start from also reporting the failure below.
            return;
        }
        // Reached only when the ad has no images. The message text comes from Decoder2.
        splashAd.callbackAdRequestOrLoadFailed(null,
                Decoder2.decode(new byte[]{}, new byte[]{}), true);
    }

    @Override
    public boolean allowSplashTickToAutomaticRegistration() {
        return JniLib1747035603.cZ(this, 2041);
    }

    @Override
    public void createNetworkAd(AdLoadParams adLoadParams) throws Exception {
        JniLib1747035603.cV(this, adLoadParams, 2042);
    }

    @Override
    public View getAdView() throws Exception {
        // The result is cast to View, so any non-View object would throw ClassCastException here.
        return (View) JniLib1747035603.cL(this, 2043);
    }

    @Override
    public void initSdk(String appId, String appKey, AdInitCallback callback) {
        JniLib1747035603.cV(this, appId, appKey, callback, 2044);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 2045);
    }

    private void handleFeedAd(TTFeedAd ad) {
        JniLib1747035603.cV(this, ad, 2047);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 2046);
    }
}
