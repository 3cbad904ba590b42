/*
 * Adapts a tpntick native ad to AdNativeWrapBase. Content getters such as title, description,
 * action text, icon and image URLs, drawables and the video controller each return what
 * JniLib1747035603.cL yields, cast to the expected type. Binding, creation, loading, init and
 * destroy pass their arguments to cV. The static fire helpers let TpnNativeAd$1 report load, click
 * and exposure events through the protected base callbacks.
 */
package com.ralsavex.sdk.ad.platform.tpntick;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.nativ.AdNativeWrapBase;
import com.ralsavex.sdk.ad.nativ.APAdNativeAdContainer;
import com.ralsavex.sdk.ad.nativ.APNativeVideoController;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.util.ArrayList;
import java.util.List;

public final class TpnNativeAd extends AdNativeWrapBase {
    /**
     * Built once per instance from a decoded prefix and this object's hashCode, so the key holds
     * only as far as hash codes of live ads differ.
     */
    private final String adKey = Decoder2.decode(new byte[]{}, new byte[]{}) + hashCode();// 广告平台Ad对象唯一标识
    /**
     * Starts empty, not null, so code that adds views needs no null check.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Wraps the platform native ad; its listener events reach this class through TpnNativeAd$1.
     */
    private TpnNativeWrapper tpnAd;

    // Static accessors used by the listener objects
    static void fireFillAndLoadSuccess(TpnNativeAd ad) {
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void fireLoadFailed(TpnNativeAd ad, String msg) {
        // Failures carry a null first argument and true as the third, whatever the message.
        ad.callbackAdRequestOrLoadFailed(null, msg, true);
    }

    static void fireAdClicked(TpnNativeAd ad) {
        ad.callbackAdClicked(null);
    }

    static void fireExposureFailed(TpnNativeAd ad, String msg) {
        ad.callbackAdExposureFailed(msg);
    }

    static void fireExposure(TpnNativeAd ad) {
        ad.callbackAdExposure(null);
    }

    @Override
    public final void createNetworkAd(AdLoadParams loadParams) throws Exception {
        JniLib1747035603.cV(this, loadParams, 2122);
    }

    @Override
    public final boolean realIsVideoADType() throws Exception {
        // Returns the boolean from cZ with 2135; the base class uses it to decide whether a video
        // controller applies.
        return JniLib1747035603.cZ(this, 2135);
    }

    @Override
    public final APNativeVideoController realGetVideoController() throws Exception {
        // Returns the result of cL with 2134 cast to APNativeVideoController; a ClassCastException
        // follows if cL returns another type.
        return (APNativeVideoController) JniLib1747035603.cL(this, 2134);
    }

    @Override
    public final String realGetIconUrl() throws Exception {
        return (String) JniLib1747035603.cL(this, 2130);
    }

    @Override
    public final String realGetImageUrl() throws Exception {
        return (String) JniLib1747035603.cL(this, 2131);
    }

    @Override
    public final String realGetDesc() throws Exception {
        return (String) JniLib1747035603.cL(this, 2128);
    }

    @Override
    public final String realGetTitle() throws Exception {
        return (String) JniLib1747035603.cL(this, 2133);
    }

    @Override
    public final String realGetActionText() throws Exception {
        return (String) JniLib1747035603.cL(this, 2127);
    }

    @Override
    public final void realBindAdToView(APAdNativeAdContainer adContainer, List<View> clickableViews)
            throws Exception {
        // Passes the container and the list of views that should react to clicks to cV with 2126.
        JniLib1747035603.cV(this, adContainer, clickableViews, 2126);
    }

    @Override
    public final void initSdk(String mappingId, String packageName, AdInitCallback callback) {
        JniLib1747035603.cV(this, mappingId, packageName, callback, 2123);
    }

    @Override
    public final Drawable realGetIcon() throws Exception {
        // Returns the result of cL with 2129 as a Drawable, which may differ from the icon URL
        // path.
        return (Drawable)JniLib1747035603.cL(this, 2129);
    }

    @Override
    public final Drawable realGetScreenshot() throws Exception {
        return (Drawable)JniLib1747035603.cL(this, 2132);
    }

    @Override
    public final void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 2124);
    }

    @Override
    public final void onDestroy() throws Exception {
        // Passes this ad to cV with 2125 when the base class destroys it.
        JniLib1747035603.cV(this, 2125);
    }

}
