/*
 * Video ad wrapper on AdVideoWrapBase that builds its network ad reflectively. createNetworkAd
 * resolves two classes by decoded names and obtains an ad object from a method given the placement
 * id and the current resumed activity. It then attaches a dynamic proxy that implements the
 * listener class, and finally passes the mute setting. The other lifecycle methods forward to
 * JniLib1747035603, and the static access$ methods let the listener's handler forward events into
 * the base class's callbacks.
 */
package com.ralsavex.sdk.ad.platform.apltick;

import android.app.Activity;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.video.AdVideoWrapBase;
import com.ralsavex.sdk.core.utils.CoreUtils;
import com.ralsavex.sdk.core.utils.RefUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ApLtickVideoAd extends AdVideoWrapBase {
    /**
     * Both this field and mediaClassName are decoded once in the static initializer and used only
     * in createNetworkAd as class names for RefUtils.getClass.
     */
    private static final String listenerClassName;
    private static final String mediaClassName;
    /**
     * Assigned in createNetworkAd, where the listener and mute calls run on it, so those steps
     * depend on this assignment coming first.
     */
    private Object adObject;

    static {
        String decode = Decoder2.decode(new byte[]{}, new byte[]{});
        mediaClassName = decode;
        listenerClassName = Decoder2.decode(new byte[]{}, new byte[]{});
    }

    static void access$34400(ApLtickVideoAd ad) {
        ad.callbackAdVideoComplete(null);
    }

    static void access$34500(ApLtickVideoAd ad, String error) {
        ad.callbackAdRequestOrLoadFailed(null, error, true);
    }

    static void access$34600(ApLtickVideoAd ad) {
        ad.reportAdRender(null);
    }

    static void access$34700(ApLtickVideoAd ad) {
        ad.callbackAdVideoStart(null);
    }

    static void access$34800(ApLtickVideoAd ad) {
        ad.callbackAdClicked(null);
    }

    static void access$34900(ApLtickVideoAd ad) {
        ad.callbackAdClose(null);
    }

    static void access$35000(ApLtickVideoAd ad) {
        ad.callbackAdExposure(null);
    }

    static void access$35100(ApLtickVideoAd ad) {
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    @Override
    public boolean realIsReady() {
        return JniLib1747035603.cZ(this, 1320);
    }

    @Override
    public void initSdk(String str, String str2, AdInitCallback adInitCallback) {
        JniLib1747035603.cV(this, str, str2, adInitCallback, 1317);
    }

    @Override
    public void createNetworkAd(AdLoadParams adLoadParams) throws Exception {
        Class clz = RefUtils.getClass(mediaClassName);
        Class cls = RefUtils.getClass(listenerClassName);
        // Passing clz as the receiver works only if the target method is static, because
        // reflection ignores the receiver in that case; the result becomes adObject.
        adObject = RefUtils.getMethod(clz, Decoder2.decode(new byte[]{}, new byte[]{}), String.class, Activity.class).invoke(clz, new Object[]{getPlacementId(), CoreUtils.getCurrentResumedActivity()});
        // newInterfaceInstance builds an object implementing the listener class, and every
        // listener call on it lands in the handler's invoke method below.
        RefUtils.getMethod(clz, Decoder2.decode(new byte[]{}, new byte[]{}), cls).invoke(adObject, new Object[]{RefUtils.newInterfaceInstance(cls, new InvocationHandler() {
            {
                Object[] args = new Object[3];
                args[0] = this;
                args[1] = ApLtickVideoAd.this;
                args[2] = 1316;
                JniLib1747035603.cV(args);
            }

            @Override
            public final Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
                // This return value is what the caller sees as the listener method's result; if
                // that method returns a primitive, a null here makes the proxy throw
                // NullPointerException on unboxing.
                return JniLib1747035603.cL(this, obj, method, objArr, 1315);
            }
        })});
        // Runs last, after the listener is attached; the base class's mute flag is boxed to match
        // the Boolean.TYPE parameter.
        RefUtils.getMethod(clz, Decoder2.decode(new byte[]{}, new byte[]{}), Boolean.TYPE).invoke(adObject, new Object[]{Boolean.valueOf(isMute())});
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1318);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1321);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1747035603.cV(this, 1319);
    }
}
