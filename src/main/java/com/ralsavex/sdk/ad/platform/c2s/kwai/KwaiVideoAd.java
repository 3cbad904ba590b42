/*
 * Video adapter over AdVideoWrapBase that builds its network ad by reflection. createNetworkAd
 * resolves an ad class and a listener interface by name, constructs the ad, attaches a dynamic
 * proxy of the listener and then applies muting. The proxy's handler forwards each listener call
 * to JniLib1747035603.cL, and the static package helpers turn events into base-class callbacks.
 * The other overrides hand this ad to JniLib1747035603.
 */
package com.ralsavex.sdk.ad.platform.c2s.kwai;

import android.content.Context;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.video.AdVideoWrapBase;
import com.ralsavex.sdk.core.APCore;
import com.ralsavex.sdk.core.utils.RefUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class KwaiVideoAd extends AdVideoWrapBase {

    private static final String adapterClassName = SdkConfig.prefixApped(Decoder2.decode(new byte[]{}, new byte[]{}));
    private static final String listenerInterfaceName = SdkConfig.prefixApped(Decoder2.decode(new byte[]{}, new byte[]{}));
    /**
     * Null until createNetworkAd assigns it.
     */
    private Object sdkAd;

    // Accessors for the listener proxy of this ad
    static void notifyVideoComplete(KwaiVideoAd ad) {
        ad.callbackAdVideoComplete(null);
    }

    static void notifyRender(KwaiVideoAd ad) {
        ad.reportAdRender(null);
    }

    static void notifyVideoStart(KwaiVideoAd ad) {
        ad.callbackAdVideoStart(null);
    }

    static void notifyClicked(KwaiVideoAd ad) {
        ad.callbackAdClicked(null);
    }

    static void notifyExposureFailed(KwaiVideoAd ad) {
        ad.callbackAdExposureFailed(null);
    }

    static void notifyClosed(KwaiVideoAd ad) {
        ad.callbackAdClose(null);
    }

    static void notifyExposure(KwaiVideoAd ad) {
        ad.callbackAdExposure(null);
    }

    static void notifyLoadFailed(KwaiVideoAd ad) {
        // A load failure passes a null message.
        ad.callbackAdRequestOrLoadFailed(null, null, true);
    }

    static void notifyFillAndLoadSuccess(KwaiVideoAd ad) {
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    @Override
    public void createNetworkAd(AdLoadParams comContext) throws Exception {
        Class<?> adapterClass = RefUtils.getClass(adapterClassName);
        final Class<?> listenerClass = RefUtils.getClass(listenerInterfaceName);

        // 获取广告对象
        Class<?> clazz = RefUtils.getClass(adapterClassName);
        // Needs a public constructor taking a String and a Context; otherwise getConstructor
        // throws NoSuchMethodException, which leaves createNetworkAd with sdkAd unset.
        Constructor<?> constructor = clazz.getConstructor(String.class, Context.class);
        // Uses this adapter's placement id and the context from APCore. sdkAd must be set here
        // because both later invokes act on it.
        sdkAd = constructor.newInstance(getPlacementId(), APCore.getContext());
        // Looks up a one-argument method that takes the listener interface and calls it with a
        // proxy, so events from the ad arrive as method calls on the handler below.
        RefUtils.getMethodWithBestTry(adapterClass, Decoder2.decode(new byte[]{}, new byte[]{}), listenerClass)
                .invoke(sdkAd, RefUtils.newInterfaceInstance(listenerClass, new InvocationHandler() {
                    {
                        // The initializer passes the handler and its enclosing KwaiVideoAd to
                        // JniLib1747035603.cV before the proxy is made.
                        Object[] initArgs = new Object[3];
                        initArgs[0] = this;
                        initArgs[1] = KwaiVideoAd.this;
                        initArgs[2] = 1645;
                        JniLib1747035603.cV(initArgs);
                    }

                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        return JniLib1747035603.cL(this, proxy, method, args, 1644);
                    }
                }));
        // Applies isMute() through a method that takes a boolean. This runs after the listener is
        // set, so a failure here still leaves sdkAd assigned.
        RefUtils.getMethodWithBestTry(adapterClass, Decoder2.decode(new byte[]{}, new byte[]{}), boolean.class)
                .invoke(sdkAd, isMute());
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1647);
    }

    @Override
    public boolean realIsReady() {
        return JniLib1747035603.cZ(this, 1649);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1650);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1747035603.cV(this, 1648);
    }

    @Override
    public void initSdk(String appId, String placementId, AdInitCallback callback) {
        JniLib1747035603.cV(this, appId, placementId, callback, 1646);
    }
}
