/*
 * Interstitial adapter that builds the network's ad object by reflection in createNetworkAd and
 * keeps it in nativeAd. It constructs that object from the placement id and the currently resumed
 * activity, registers a listener proxy whose handler passes every listener call to
 * JniLib1747035603, then sets mute from isMute(). Static access methods let clicks, failures,
 * close, exposure and fill-and-load success reach AdInterstitialWrapBase. Init, loading,
 * readiness, showing, video detection and destroy are forwarded to JniLib1747035603, and
 * createNetworkAd is the only Java code that assigns nativeAd.
 */
package com.ralsavex.sdk.ad.platform.apltick;

import android.app.Activity;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.ralsavex.sdk.core.utils.CoreUtils;
import com.ralsavex.sdk.core.utils.RefUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class AplTickInterstitialAd extends AdInterstitialWrapBase {

    /**
     * Resolved once when the class loads; createNetworkAd loads both classes through
     * RefUtils.getClass.
     */
    private static final String adClassName = Decoder2.decode(new byte[] {}, new byte[] {});
    private static final String listenerClassName = Decoder2.decode(new byte[] {},
            new byte[] {});

    /**
     * Replaced on each createNetworkAd call by a new reflectively built instance.
     */
    private Object nativeAd;

    // Static bridges to the protected base-class callbacks.
    static void access$34400(AplTickInterstitialAd interstitialAd) {
        interstitialAd.callbackAdClicked(null);
    }

    static void access$34500(AplTickInterstitialAd interstitialAd, String err) {
        interstitialAd.callbackAdRequestOrLoadFailed(null, err, true);
    }

    static void access$34600(AplTickInterstitialAd interstitialAd) {
        interstitialAd.callbackAdClose(null);
    }

    static void access$34700(AplTickInterstitialAd interstitialAd) {
        interstitialAd.callbackAdExposure(null);
    }

    static void access$34800(AplTickInterstitialAd interstitialAd) {
        interstitialAd.callbackThirdAdFillAndLoadSuccess(null);
    }

    // Methods calling JniLib1747035603 have their bodies in native code.
    @Override public void initSdk(String appId, String appKey, AdInitCallback initCallback) {
        JniLib1747035603.cV(this, appId, appKey, initCallback, 1256);
    }

    /**
     * Reflection failures propagate out of this method: if construction fails, nativeAd keeps its
     * previous value; if a later step fails, nativeAd is set but has no listener or mute setting.
     */
    @Override public void createNetworkAd(AdLoadParams params) throws Exception {
        Class<?> clazz = RefUtils.getClass(adClassName);
        nativeAd = clazz.getConstructor(String.class, Activity.class)
                        .newInstance(getPlacementId(), CoreUtils.getCurrentResumedActivity());

        // Loaded on its own because the setter lookup needs it as the parameter type and the proxy
        // has to implement it.
        Class<?> listenerClazz = RefUtils.getClass(listenerClassName);

        Method m = RefUtils.getMethod(nativeAd.getClass(), Decoder2.decode(new byte[] {},
                new byte[] {}), listenerClazz);
        // newInterfaceInstance yields an object of the listener type backed by the anonymous
        // handler; the handler's initializer passes itself, this adapter and the constant 1255 to
        // cV, and each call is sent to cL with 1254.
        m.invoke(nativeAd, RefUtils.newInterfaceInstance(listenerClazz, new InvocationHandler() {
            {
                Object[] initArgs = new Object[3];
                initArgs[0] = this;
                initArgs[1] = AplTickInterstitialAd.this;
                initArgs[2] = 1255;
                JniLib1747035603.cV(initArgs);
            }

            @Override public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                return JniLib1747035603.cL(this, proxy, method, args, 1254);
            }
        }));

        // Runs after the listener is set; isMute() is autoboxed to Boolean for Method.invoke.
        RefUtils.getMethod(nativeAd.getClass(), Decoder2.decode(new byte[] {}, new byte[] {}),
                           boolean.class)
                .invoke(nativeAd, isMute());
    }

    @Override public boolean isVideo() {
        return JniLib1747035603.cZ(this, 1257);
    }

    @Override public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1258);
    }

    @Override public boolean realIsReady() {
        return JniLib1747035603.cZ(this, 1260);
    }

    @Override public void showNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1261);
    }

    @Override public void onDestroy() throws Exception {
        JniLib1747035603.cV(this, 1259);
    }
}
