/*
 * Native ad format built on an AplTickBridge: creative fields, the video controller and the
 * video-type flag come from JniLib1747035603 calls, as do init, creation, loading and destroy.
 * Binding a layout takes two steps in Java: the view binder's five ids are passed by reflection to
 * a method on the bridge's target, then the container and clickable views go to the bridge's
 * bindAdToView. AplTickNativeAd$1 reports events through the static access methods. The clickable
 * views from the last successful binding are kept in clickableViews.
 */
package com.ralsavex.sdk.ad.platform.apltick;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.nativ.APNativeViewBinder;
import com.ralsavex.sdk.ad.base.nativ.AdNativeWrapBase;
import com.ralsavex.sdk.ad.nativ.APAdNativeAdContainer;
import com.ralsavex.sdk.ad.nativ.APNativeVideoController;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.util.ArrayList;
import java.util.List;

public class AplTickNativeAd extends AdNativeWrapBase {

    /**
     * Computed once per instance during field initialization; hashCode() is appended to the
     * Decoder2 result as decimal text.
     */
    private final String uniqueKey = Decoder2.decode(new byte[] {}, new byte[] {}) + hashCode();

    /**
     * Replaced on each successful realBindAdToView; a null argument is swapped for a new empty
     * list, so the field is not left null there.
     */
    private List<View> clickableViews = new ArrayList<>();
    /**
     * Never assigned by Java code in this class; realBindAdToView calls bindAdToView on it outside
     * any try, so binding while it is null throws NullPointerException.
     */
    private AplTickBridge bridge;

    // Static bridges to the protected base-class callbacks.
    static void access$34400(AplTickNativeAd nativeAd) {
        nativeAd.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void access$34500(AplTickNativeAd nativeAd, String err) {
        nativeAd.callbackAdRequestOrLoadFailed(null, err, true);
    }

    static void access$34600(AplTickNativeAd nativeAd) {
        nativeAd.callbackAdClicked(null);
    }

    static void access$34700(AplTickNativeAd nativeAd) {
        nativeAd.callbackAdExposure(null);
    }

    // Methods calling JniLib1747035603 have their bodies in native code.
    @Override public void initSdk(String appId, String appKey, AdInitCallback initCallback) {
        JniLib1747035603.cV(this, appId, appKey, initCallback, 1222);
    }

    @Override public void createNetworkAd(AdLoadParams params) throws Exception {
        JniLib1747035603.cV(this, params, 1221);
    }

    @Override public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1223);
    }

    @Override public void realBindAdToView(APAdNativeAdContainer adNativeAdContainer, List<View> clickableViews) throws Exception {
        // Read into a local for the reflective step only; the bindAdToView call below reads the
        // field again.
        AplTickBridge currentBridge = bridge;
        APNativeViewBinder binder = getViewBinder();
        // Ids go in the order title, description, action button, icon, screenshot; any failure
        // here, such as a missing method, a null bridge or target, or a throwing binder getter, is
        // swallowed and execution moves on to bindAdToView.
        try {
            currentBridge.target.getClass()
                    .getMethod(Decoder2.decode(new byte[] {}, new byte[] {}), int.class, int.class, int.class, int.class, int.class)
                    .invoke(currentBridge.target,
                            binder.getTitleViewID(),
                            binder.getDescViewID(),
                            binder.getActionButtonViewID(),
                            binder.getIconViewID(),
                            binder.getScreenshotViewID());
        } catch (Throwable ignored) {
        }
        // Not guarded, so an exception here leaves clickableViews holding the list from the
        // previous binding.
        bridge.bindAdToView(adNativeAdContainer, clickableViews);
        // The caller's list is stored by reference; for example, passing null results in a new
        // empty ArrayList being stored.
        this.clickableViews = clickableViews;
        if (this.clickableViews == null) {
            this.clickableViews = new ArrayList<>();
        }
    }

    @Override public String realGetTitle() throws Exception {
        return (String) JniLib1747035603.cL(this, 1231);
    }

    @Override public String realGetDesc() throws Exception {
        return (String) JniLib1747035603.cL(this, 1226);
    }

    @Override public String realGetActionText() throws Exception {
        return (String) JniLib1747035603.cL(this, 1225);
    }

    @Override public String realGetIconUrl() throws Exception {
        return (String) JniLib1747035603.cL(this, 1228);
    }

    @Override public String realGetImageUrl() throws Exception {
        return (String) JniLib1747035603.cL(this, 1229);
    }

    @Override public Drawable realGetIcon() throws Exception {
        return (Drawable) JniLib1747035603.cL(this, 1227);
    }

    @Override public Drawable realGetScreenshot() throws Exception {
        return (Drawable) JniLib1747035603.cL(this, 1230);
    }

    /**
     * The result of cL is cast; a null result passes the cast and is returned as null.
     */
    @Override public APNativeVideoController realGetVideoController() throws Exception {
        return (APNativeVideoController) JniLib1747035603.cL(this, 1232);
    }

    @Override public boolean realIsVideoADType() throws Exception {
        return JniLib1747035603.cZ(this, 1233);
    }

    @Override public void onDestroy() throws Exception {
        JniLib1747035603.cV(this, 1224);
    }
}
