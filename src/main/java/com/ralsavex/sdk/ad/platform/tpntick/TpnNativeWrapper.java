/*
 * Wraps a platform native ad that is reached only by reflection and is built from a JSON string
 * and a NativeAdListener. The constructor and the private view and text helpers pass their
 * arguments to JniLib1747035603 and declare the reflection exceptions that may escape. The public
 * getAdTitle and getAdDesc declare no checked exceptions.
 */
package com.ralsavex.sdk.ad.platform.tpntick;

import android.view.View;
import android.view.ViewGroup;

import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class TpnNativeWrapper {
    /**
     * The platform ad object, held as a plain Object and visible to the rest of the package.
     */
    Object nativeAd;
    private Object nativeHandler;
    /**
     * Computed once, when the class is initialized, by Decoder2.decode.
     */
    private static final String nativeClassName = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{});

    /**
     * Construction can fail with any of the four declared reflection exceptions, so callers must
     * handle them before using the wrapper.
     */
    public TpnNativeWrapper(String json, NativeAdListener nativeAdListener) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, InstantiationException {
        JniLib1747035603.cV(this, json, nativeAdListener, 2140);
    }

    private void bindViews(ViewGroup container, List<View> clickableViews) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        JniLib1747035603.cV(this, container, clickableViews, 2141);
    }

    private void registerViews() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        JniLib1747035603.cV(this, 2145);
    }

    private String fetchTitle() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return (String) JniLib1747035603.cL(this, 2142);
    }

    private String fetchDesc() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return (String) JniLib1747035603.cL(this, 2143);
    }

    private String fetchActionText() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return (String) JniLib1747035603.cL(this, 2144);
    }

    /**
     * Unlike registerViews, this declares no NoSuchMethodException.
     */
    private void unregisterViews() throws InvocationTargetException, IllegalAccessException {
        JniLib1747035603.cV(this, 2146);
    }

    /**
     * Returns the result of cL with 2138 as a String; unlike fetchTitle, no checked exception is
     * declared.
     */
    public final String getAdTitle() {
        return (String) JniLib1747035603.cL(this, 2138);
    }

    public final String getAdDesc() {
        return (String) JniLib1747035603.cL(this, 2139);
    }

    /**
     * Callbacks through which the wrapper reports load and exposure results, clicks and failure
     * messages; TpnNativeAd$1 is the implementation that passes them to TpnNativeAd.
     */
    public interface NativeAdListener {
        void onLoadSuccess();

        void onLoadFailed(String msg);

        void onClick();

        void onExposure();

        void onExposureFailed(String msg);
    }
}
