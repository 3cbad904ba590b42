/*
 * Adapts a video placement to AdVideoWrapBase, with the ad and listener classes loaded by name
 * through RefUtils. createNetworkAd builds the ad object from the placement id and the application
 * context. It then gives the ad a listener instance built by RefUtils.newInterfaceInstance around
 * an anonymous InvocationHandler, and sets the mute flag. That handler's calls, and load, show,
 * destroy, init and readiness, go to JniLib1747035603. The static helpers give package code access
 * to the base-class callbacks.
 */
package com.ralsavex.sdk.ad.platform.c2s.fb;

import android.content.Context;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.video.AdVideoWrapBase;
import com.ralsavex.sdk.core.APCore;
import com.ralsavex.sdk.core.utils.RefUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class FbVideoAd extends AdVideoWrapBase {
    /**
     * Both names are computed once, when the class initializes, from SdkConfig.prefixApped and
     * Decoder2.decode. A failure there prevents FbVideoAd from loading.
     */
    private static final String adClassName = SdkConfig.prefixApped(Decoder2.decode(new byte[]{}, new byte[]{}));
    private static final String listenerClassName = SdkConfig.prefixApped(Decoder2.decode(new byte[]{}, new byte[]{}));
    /**
     * Stays null until the constructor call in createNetworkAd succeeds. The reflective calls that
     * follow use it as their receiver.
     */
    private Object nativeAd;

    // Static accessors to this ad's callbacks.
    static void notifyVideoComplete(FbVideoAd ad) {
        ad.callbackAdVideoComplete(null);
    }

    static void reportRender(FbVideoAd ad) {
        ad.reportAdRender(null);
    }

    static void notifyVideoStart(FbVideoAd ad) {
        ad.callbackAdVideoStart(null);
    }

    static void notifyClicked(FbVideoAd ad) {
        ad.callbackAdClicked(null);
    }

    static void notifyExposureFailed(FbVideoAd ad) {
        // Passes null where the other ad classes pass a failure message.
        ad.callbackAdExposureFailed(null);
    }

    static void notifyClose(FbVideoAd ad) {
        ad.callbackAdClose(null);
    }

    static void notifyExposure(FbVideoAd ad) {
        ad.callbackAdExposure(null);
    }

    static void notifyLoadFailed(FbVideoAd ad) {
        // Passes null for both the first argument and the message, and true as the third argument.
        ad.callbackAdRequestOrLoadFailed(null, null, true);
    }

    static void notifyFillAndLoadSuccess(FbVideoAd ad) {
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    @Override
    public void createNetworkAd(AdLoadParams adInfo) throws Exception {
        // createNetworkAd declares throws Exception, so any failure from these lookups or the
        // reflective calls below propagates to its caller.
        Class<?> cls = RefUtils.getClass(adClassName);
        Class<?> cls2 = RefUtils.getClass(listenerClassName);
        // The ad class is looked up again here rather than reusing cls. getConstructor finds only
        // a public constructor taking exactly (String, Context), and otherwise throws
        // NoSuchMethodException. The arguments are the placement id and APCore's context.
        this.nativeAd = RefUtils.getClass(adClassName).getConstructor(String.class, Context.class).newInstance(getPlacementId(), APCore.getContext());
        // Finds a method on the ad class that takes the listener type. It calls that method on
        // nativeAd with an object made by RefUtils.newInterfaceInstance from cls2 and the handler
        // below.
        RefUtils.getMethodWithBestTry(cls, Decoder2.decode(new byte[]{}, new byte[]{}), cls2).invoke(this.nativeAd, RefUtils.newInterfaceInstance(cls2, new InvocationHandler() {
            {
                // Instance initializer: runs when the handler is created, and passes the handler
                // and the enclosing FbVideoAd to JniLib1747035603.
                JniLib1747035603.cV(new Object[]{this, FbVideoAd.this, 1500});
            }

            @Override
            public final Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
                // Each call the handler receives, with its method and arguments, goes to
                // JniLib1747035603, and that result is returned.
                return JniLib1747035603.cL(this, obj, method, objArr, 1499);
            }
        }));
        // Runs after the listener is set. It looks up a method taking a primitive boolean, since
        // Boolean.TYPE is boolean.class, and passes isMute() boxed.
        RefUtils.getMethodWithBestTry(cls, Decoder2.decode(new byte[]{}, new byte[]{}), Boolean.TYPE).invoke(this.nativeAd, Boolean.valueOf(isMute()));
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1502);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1505);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1747035603.cV(this, 1503);
    }

    @Override
    public void initSdk(String sid, String placementId, AdInitCallback callback) {
        JniLib1747035603.cV(this, sid, placementId, callback, 1501);
    }

    @Override
    public boolean realIsReady() {
        // The readiness result comes from JniLib1747035603.cZ rather than from a Java field.
        return JniLib1747035603.cZ(this, 1504);
    }
}
