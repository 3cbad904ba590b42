/*
 * Interstitial adapter for the fb network that builds its ad entirely by reflection.
 * createNetworkAd must run before load and show. It creates the ad object, attaches a proxy
 * listener whose callbacks go to JniLib1747035603.cL, and sets mute. The static dispatch methods
 * map listener events onto the base class callbacks.
 */
package com.ralsavex.sdk.ad.platform.c2s.fb;

import android.content.Context;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.ralsavex.sdk.core.APCore;
import com.ralsavex.sdk.core.utils.RefUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class FbInterstitialAd extends AdInterstitialWrapBase {
    private static final String adClassName = SdkConfig.prefixApped(Decoder2.decode(new byte[]{}, new byte[]{}));
    private static final String listenerClassName = SdkConfig.prefixApped(Decoder2.decode(new byte[]{}, new byte[]{}));

    /**
     * Reflected ad object. It is null until createNetworkAd assigns it, and the base class load,
     * ready and show methods depend on it.
     */
    private Object networkAd;

    // Static accessors to the protected callbacks for the listener classes
    static void dispatchAdClicked(FbInterstitialAd interstitialAd) {
        interstitialAd.callbackAdClicked(null);
    }

    static void dispatchLoadFailed(FbInterstitialAd interstitialAd, String errorMsg) {
        // Only the load-failure dispatch passes an error message on; the other dispatches pass
        // null.
        interstitialAd.callbackAdRequestOrLoadFailed(null, errorMsg, true);
    }

    static void dispatchExposureFailed(FbInterstitialAd interstitialAd) {
        interstitialAd.callbackAdExposureFailed(null);
    }

    static void dispatchAdClose(FbInterstitialAd interstitialAd) {
        interstitialAd.callbackAdClose(null);
    }

    static void dispatchAdExposure(FbInterstitialAd interstitialAd) {
        interstitialAd.callbackAdExposure(null);
    }

    static void dispatchLoadSuccess(FbInterstitialAd interstitialAd) {
        interstitialAd.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void dispatchVideoStart(FbInterstitialAd interstitialAd) {
        interstitialAd.callbackAdVideoStart(null);
    }

    static void dispatchVideoComplete(FbInterstitialAd interstitialAd) {
        // callbackAdVideoComplete takes no argument, unlike the other base callbacks used here.
        interstitialAd.callbackAdVideoComplete();
    }

    @Override
    public void initSdk(String unitId, String placementId, AdInitCallback adInitCallback) {
        JniLib1747035603.cV(this, unitId, placementId, adInitCallback, 1413);
    }

    @Override
    public void createNetworkAd(AdLoadParams adLoadParams) throws Exception {
        // Uses the (String, Context) constructor of the class named by adClassName, with the
        // placement id and the application context from APCore. Any reflective failure leaves this
        // method as the declared Exception, and networkAd stays unset.
        networkAd = RefUtils.getClass(adClassName).getConstructor(String.class, Context.class).newInstance(getPlacementId(), APCore.getContext());
        // The listener type is known only by name, so below it is implemented at run time by a
        // proxy from RefUtils.newInterfaceInstance.
        Class listenerClass = RefUtils.getClass(listenerClassName);
        // Looks up a method by decoded name that takes the listener type, and calls it on the ad
        // with the proxy. From then on, every listener callback from the ad reaches the anonymous
        // handler's invoke, which forwards with index 1411.
        RefUtils.getMethodWithBestTry(
                networkAd.getClass(), Decoder2.decode(new byte[]{}, new byte[]{}),
                listenerClass).
                invoke(networkAd, RefUtils.newInterfaceInstance(listenerClass, new InvocationHandler() {
                    {
                        // An anonymous class cannot declare a constructor, so this instance
                        // initializer passes the handler and the enclosing adapter with index 1412
                        // to JniLib1747035603.cV.
                        JniLib1747035603.cV(this, FbInterstitialAd.this, 1412);
                    }

                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        return (Object) JniLib1747035603.cL(this, proxy, method, args, 1411);
                    }
                }));
        // Must follow the assignment of networkAd, because the lookup uses its class. Boolean.TYPE
        // matches a primitive boolean parameter; Boolean.class would not match it.
        RefUtils.getMethodWithBestTry(
                networkAd.getClass(), Decoder2.decode(new byte[]{}, new byte[]{}),
                Boolean.TYPE).
                invoke(networkAd, isMute());
    }

    @Override
    public boolean isVideo() {
        return JniLib1747035603.cZ(this, 1414);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1415);
    }

    @Override
    public boolean realIsReady() {
        return JniLib1747035603.cZ(this, 1417);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 1418);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1747035603.cV(this, 1416);
    }
}
