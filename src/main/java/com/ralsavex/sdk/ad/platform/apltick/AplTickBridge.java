/*
 * Wraps an ad object held in target and exposes its title, description, action text, icon and
 * image URLs, icon and screenshot drawables, view binding, callback attachment and destruction as
 * plain methods. The constructor and almost all of these forward to JniLib1747035603 with a
 * per-method constant and cast the result. BridgeCallback is how fill, failure, click and exposure
 * reach the ad formats in this package, such as AplTickNativeAd$1 and AplTickImageBannerAd$1.
 * bindViews does its work in Java: it passes five view ids from an APNativeViewBinder to a
 * five-int method on target by reflection.
 */
package com.ralsavex.sdk.ad.platform.apltick;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.ralsavex.sdk.ad.base.nativ.APNativeViewBinder;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class AplTickBridge {

    /**
     * Event sink for fill, failure with a message, click and exposure; the implementations in this
     * package send some events to static access methods of their adapter and others to
     * JniLib1747035603.
     */
    public interface BridgeCallback {
        void onAdFilled();
        void onAdFailed(String error);
        void onAdClicked();
        void onAdExposed();
    }

    /**
     * Package-visible because AplTickNativeAd reads it directly for its reflective id binding; no
     * Java statement in this class assigns it.
     */
    Object target;

    // Methods calling JniLib1747035603 have their bodies in native code.
    public final String getTitle() {
        return (String) JniLib1747035603.cL(this, 1236);
    }

    public final String getDesc() {
        return (String) JniLib1747035603.cL(this, 1239);
    }

    /**
     * The checked reflection exceptions are declared even though the body only forwards to cL, so
     * callers must still handle them.
     */
    public final String getActionText() throws NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {
        return (String) JniLib1747035603.cL(this, 1240);
    }

    public final String getIconUrl() throws NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {
        return (String) JniLib1747035603.cL(this, 1241);
    }

    public final String getImageUrl() throws NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {
        return (String) JniLib1747035603.cL(this, 1242);
    }

    public final Drawable getIcon() {
        return (Drawable) JniLib1747035603.cL(this, 1244);
    }

    public final Drawable getScreenshot() {
        return (Drawable) JniLib1747035603.cL(this, 1245);
    }

    private static final String bridgeClassName = Decoder2.decode(new byte[] {}, new byte[] {});

    /**
     * Ids go in the order title, description, action button, icon, screenshot; a missing method, a
     * wrong signature or a null target is swallowed, leaving the views unbound with no signal to
     * the caller.
     */
    private void bindViews(APNativeViewBinder binder) {
        try {
            target.getClass().getMethod(Decoder2.decode(new byte[] {}, new byte[] {}), int.class, int.class, int.class, int.class, int.class)
                  .invoke(target,
                          binder.getTitleViewID(),
                          binder.getDescViewID(),
                          binder.getActionButtonViewID(),
                          binder.getIconViewID(),
                          binder.getScreenshotViewID());
        } catch (Throwable ignored) {
        }
    }

    /**
     * AplTickNativeAd calls this right after doing its own reflective id binding on target.
     */
    public final void bindAdToView(ViewGroup nativeContainer, List<View> clickableViews)
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        JniLib1747035603.cV(this, nativeContainer, clickableViews, 1237);
    }

    /**
     * The instance is set up by cV with this, the unit id and the constant 1246; the declared
     * checked exceptions reach whoever calls new AplTickBridge.
     */
    public AplTickBridge(String unitId) throws NoSuchMethodException,
            InvocationTargetException, IllegalAccessException, InstantiationException {
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = unitId;
        args[2] = 1246;
        JniLib1747035603.cV(args);
    }

    /**
     * The callback and this bridge go to cV together; AplTickBridge$1 is the handler type that
     * holds exactly such a bridge and callback pair.
     */
    public final void attachNativeAd(BridgeCallback callback) throws InvocationTargetException,
            IllegalAccessException {
        JniLib1747035603.cV(this, callback, 1238);
    }

    public final void destroy() throws NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {
        JniLib1747035603.cV(this, 1243);
    }

}
