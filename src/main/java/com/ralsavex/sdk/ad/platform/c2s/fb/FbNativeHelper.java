/*
 * Wraps a reflected native ad object for the adapters. The constructor takes a placement id. The
 * getters return text and URLs, bindToView attaches the ad to a container with its clickable
 * views, setListener routes ad events to an FbNativeListener, and destroy releases it. Each method
 * hands its work to JniLib1747035603. Two class names and one method name are decoded once when
 * the class loads.
 */
package com.ralsavex.sdk.ad.platform.c2s.fb;

import android.view.View;
import android.view.ViewGroup;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class FbNativeHelper {

    private static final String primaryClassName = SdkConfig.prefixApped(Decoder2.decode(new byte[]{}, new byte[]{}));
    private static final String secondaryClassName = SdkConfig.prefixApped(Decoder2.decode(new byte[]{}, new byte[]{}));
    /**
     * Unlike the two class names, the method name is not passed through SdkConfig.prefixApped.
     */
    private static final String helperMethodName = Decoder2.decode(new byte[]{}, new byte[]{});
    /**
     * Typed as Object, so only reflection can call methods on it.
     */
    private Object nativeAd;

    /**
     * Declares the reflective exceptions, including InstantiationException, so if a class or
     * constructor is not found, the caller gets no helper object.
     */
    public FbNativeHelper(final String placementId) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, InstantiationException {
        JniLib1747035603.cV(this, placementId, 1429);
    }

    /**
     * getIconUrl, getImageUrl and getActionText declare reflective exceptions, while getTitle and
     * getDesc declare none, so callers must handle exceptions for those three only.
     */
    public final String getIconUrl() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return (String) JniLib1747035603.cL(this, 1426);
    }

    public final String getImageUrl() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return (String) JniLib1747035603.cL(this, 1427);
    }

    public final String getTitle() {
        return (String) JniLib1747035603.cL(this, 1421);
    }

    public final String getDesc() {
        return (String) JniLib1747035603.cL(this, 1424);
    }

    public final String getActionText() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return (String) JniLib1747035603.cL(this, 1425);
    }

    public final void bindToView(ViewGroup container, List<View> clickableViews) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // The clickable views are passed on with the container and index 1422.
        JniLib1747035603.cV(this, container, clickableViews, 1422);
    }

    public final void destroy() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        JniLib1747035603.cV(this, 1428);
    }

    public final void setListener(FbNativeListener fbNativeListener) throws InvocationTargetException, IllegalAccessException {
        // Unlike the other reflective methods, this one does not declare NoSuchMethodException.
        JniLib1747035603.cV(this, fbNativeListener, 1423);
    }

    /**
     * The contract that FbNativeAd$1 and FbNativeBannerAd$1 implement: load, error with a message,
     * click and exposure.
     */
    public interface FbNativeListener {
        void onLoaded();

        void onError(String errorMsg);

        void onClick();

        void onExposure();
    }
}
