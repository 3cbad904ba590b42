/*
 * Native ad adapter for the fb network on AdNativeWrapBase. Lifecycle steps, view binding and
 * every content getter hand the instance and a fixed index to JniLib1747035603. Object results are
 * cast to the declared type, and boolean results come from cZ. FbNativeAd$1 reports helper events
 * through the static dispatch methods, which reach the base class callbacks.
 */
package com.ralsavex.sdk.ad.platform.c2s.fb;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.nativ.AdNativeWrapBase;
import com.ralsavex.sdk.ad.nativ.APAdNativeAdContainer;
import com.ralsavex.sdk.ad.nativ.APNativeVideoController;
import com.fort.andJni.JniLib1747035603;

import java.util.ArrayList;
import java.util.List;

public class FbNativeAd extends AdNativeWrapBase {

    private FbNativeHelper nativeHelper;

    /**
     * Created empty with the adapter, so it starts as an empty list, not null.
     */
    private List<View> clickableViews = new ArrayList<>();//可点击的view列表

    // Static accessors to the protected callbacks for the listener classes
    static void dispatchLoadSuccess(FbNativeAd nativeAd) {
        // Fill and load success are reported together, unlike FbNativeBannerAd, which reports them
        // in two steps.
        nativeAd.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void dispatchLoadFailed(FbNativeAd nativeAd, String errorMsg) {
        // The message from onError is passed on as the failure text, with the flag set to true.
        nativeAd.callbackAdRequestOrLoadFailed(null, errorMsg, true);
    }

    static void dispatchAdClicked(FbNativeAd nativeAd) {
        nativeAd.callbackAdClicked(null);
    }

    static void dispatchAdExposure(FbNativeAd nativeAd) {
        nativeAd.callbackAdExposure(null);
    }

    @Override
    public void createNetworkAd(AdLoadParams adLoadParams) throws Exception {
        JniLib1747035603.cV(this, adLoadParams, 1437);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1439);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1747035603.cV(this, 1440);
    }

    @Override
    public void realBindAdToView(APAdNativeAdContainer apAdNativeAdContainer, List<View> list) throws Exception {
        // Binding the ad to the container and the given views is done by JniLib1747035603.cV with
        // index 1441.
        JniLib1747035603.cV(this, apAdNativeAdContainer, list, 1441);
    }

    @Override
    public String realGetTitle() throws Exception {
        // Each String and Drawable getter casts the result of JniLib1747035603.cL, so a value of
        // another type fails here with ClassCastException.
        return (String) JniLib1747035603.cL(this, 1448);
    }

    @Override
    public String realGetDesc() throws Exception {
        return (String) JniLib1747035603.cL(this, 1443);
    }

    @Override
    public Drawable realGetIcon() throws Exception {
        return (Drawable) JniLib1747035603.cL(this, 1444);
    }

    @Override
    public Drawable realGetScreenshot() throws Exception {
        return (Drawable) JniLib1747035603.cL(this, 1447);
    }

    @Override
    public String realGetImageUrl() throws Exception {
        return (String) JniLib1747035603.cL(this, 1446);
    }

    @Override
    public String realGetActionText() throws Exception {
        return (String) JniLib1747035603.cL(this, 1442);
    }

    @Override
    public boolean realIsVideoADType() throws Exception {
        // cZ returns a boolean directly, so no cast is needed.
        return JniLib1747035603.cZ(this, 1450);
    }

    @Override
    public APNativeVideoController realGetVideoController() throws Exception {
        // Cast like the getters above; a result of another type throws ClassCastException.
        return (APNativeVideoController) JniLib1747035603.cL(this, 1449);
    }

    @Override
    public void initSdk(String placementId, String unitId, AdInitCallback adInitCallback) {
        JniLib1747035603.cV(this, placementId, unitId, adInitCallback, 1438);
    }

    @Override
    public String realGetIconUrl() throws Exception {
        return (String) JniLib1747035603.cL(this, 1445);
    }
}
