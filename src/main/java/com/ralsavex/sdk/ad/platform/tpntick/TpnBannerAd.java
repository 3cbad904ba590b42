/*
 * Adapts a banner from the tpntick platform to AdBannerWrapBase. createNetworkAd looks up the
 * banner class and its listener interface by reflection, builds a dynamic-proxy listener, and
 * constructs the banner with the placement id, a 320 by 50 dp size and that listener, keeping it
 * in adView. getAdView, initSdk, loadNetworkAd, onDestroy and dpToPx pass their arguments to
 * JniLib1747035603, and the static fire helpers let the listener reach the protected base
 * callbacks.
 */
package com.ralsavex.sdk.ad.platform.tpntick;

import android.content.Context;
import android.view.View;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.banner.AdBannerWrapBase;
import com.ralsavex.sdk.core.utils.RefUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class TpnBannerAd extends AdBannerWrapBase {
    /**
     * Holds the reflectively built banner as a plain Object, since its class is only known at run
     * time; set by createNetworkAd.
     */
    private Object adView;

    // Static accessors used by the listener objects
    static void fireFillAndStartLoad(TpnBannerAd ad) {
        ad.callbackThirdAdFillAndStartLoad(null);
    }

    static void fireLoadFailed(TpnBannerAd ad, String msg) {
        ad.callbackAdRequestOrLoadFailed(null, msg, true);
    }

    static void fireLoadSuccess(TpnBannerAd ad) {
        ad.callbackAdLoadSuccess(null);
    }

    static void fireAdClicked(TpnBannerAd ad) {
        ad.callbackAdClicked(null);
    }

    @Override
    public void createNetworkAd(AdLoadParams loadParams) throws Exception {
        // Both class names come from Decoder2.decode and are turned into Class objects by
        // RefUtils.getClass.
        Class<?> bannerClazz = RefUtils.getClass(Decoder2.decode(new byte[]{}, new byte[]{}));
        Class<?> listenerClazz = RefUtils
                .getClass(Decoder2.decode(new byte[]{}, new byte[]{}));
        // Every call made on this proxy listener goes to the anonymous handler, which sends it on
        // to cL with 2098.
        Object adListener = RefUtils.newInterfaceInstance(listenerClazz, new InvocationHandler() {
            {
                // Instance initializer of the anonymous handler: it passes the handler and the
                // enclosing ad to cV with 2099 before any call can reach invoke.
                JniLib1747035603.cV(this, TpnBannerAd.this, 2099);
            }

            @Override
            public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                return JniLib1747035603.cL(this, proxy, method, args, 2098);
            }
        });
        // getConstructor throws NoSuchMethodException unless the class has a public constructor
        // taking exactly String, int, int and the listener type, in that order.
        Constructor<?> constructor = bannerClazz.getConstructor(String.class,
                int.class, int.class, listenerClazz);
        // Width and height are given in dp, 320 and 50, and converted to pixels with the ad's
        // context; an exception thrown inside the banner constructor leaves createNetworkAd as an
        // InvocationTargetException.
        adView = constructor.newInstance(getPlacementId(),
                dpToPx(getContext(), 320.0F), dpToPx(getContext(), 50.0F), adListener);
    }

    /**
     * Returns the int produced by cI with 2104 for the given context and dp value.
     */
    private static int dpToPx(Context context, float dp) {
        return JniLib1747035603.cI(context, dp, 2104);
    }

    @Override
    public View getAdView() throws Exception {
        return (View) JniLib1747035603.cL(this, 2100);
    }

    @Override
    public void initSdk(String mappingId, String packageName, AdInitCallback callback) {
        JniLib1747035603.cV(this, mappingId, packageName, callback, 2101);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1747035603.cV(this, 2102);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1747035603.cV(this, 2103);
    }

}
