/*
 * Drives the SDK's init, the OAID lookup and four ad formats the way a caller would, recording
 * which listener callbacks fire. Each format is built through AdPlatformRegistry and loaded with
 * its own APADIntegrationHandler. After load it must still be LOADING and not ready, because the
 * network never finishes starting here. All recorders write to one shared events list, so the
 * second test clears it between checks.
 */
package com.ralsavex.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ralsavex.sdk.ad.APADIntegrationHandler.APIntegrationLoadState;
import com.ralsavex.sdk.ad.base.AdListener;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.AdPlatformRegistry;
import com.ralsavex.sdk.ad.base.WrapADBase;
import com.ralsavex.sdk.ad.base.interstitial.InterstitialAdListener;
import com.ralsavex.sdk.ad.base.nativ.AdNativeWrapBase;
import com.ralsavex.sdk.ad.base.nativ.NativeAdListener;
import com.ralsavex.sdk.ad.base.splash.AdSplashWrapBase;
import com.ralsavex.sdk.ad.base.splash.SplashAdListener;
import com.ralsavex.sdk.ad.base.video.AdVideoWrapBase;
import com.ralsavex.sdk.ad.base.video.VideoAdListener;
import com.ralsavex.sdk.ad.nativ.APAdNativeAdContainer;
import com.ralsavex.sdk.ad.platform.apltick.AplTickNativeAd;
import com.ralsavex.sdk.ad.platform.pangle.PangleSplashAd;
import com.ralsavex.sdk.ad.platform.unity.UnityInterstitialAd;
import com.ralsavex.sdk.ad.platform.unity.UnityVideoAd;
import com.ralsavex.sdk.core.others.SdkInitializer;
import com.ralsavex.sdk.core.utils.OaidHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The ralsavex jobs as its caller would run them. Their bodies are in the absent native runtime, so each
 * job is followed up to the point where it stops there.
 */
@RunWith(RobolectricTestRunner.class)
public class RalsavexJobsTest {

    /**
     * Every recorder appends here in call order. JUnit creates a new instance for each test
     * method, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a dynamic proxy for a listener interface that records each called method's name.
     * Methods with a primitive boolean return get false, because returning null there would fail
     * on unboxing. Every other method gets null.
     */
    private <T extends AdListener> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    events.add(method.getName());
                    return method.getReturnType() == boolean.class ? false : null;
                }));
    }

    /**
     * Creates the wrapper keyed by its simple class name, loads it with a fresh handler, and
     * checks the state every format shares after load.
     */
    private <W extends WrapADBase> W load(Class<W> type, String placementId, AdListener listener) {
        W ad = type.cast(AdPlatformRegistry.createWrapper(type, type.getSimpleName(), null));
        APADIntegrationHandler handler = new APADIntegrationHandler(placementId, "1", null, null, null);
        ad.load(context, "app-id", "app-key", placementId, new AdLoadParams(), handler, listener);
        assertEquals(APIntegrationLoadState.LOADING, handler.loadState);
        assertFalse(handler.isReady());
        return ad;
    }

    @Test
    public void initAndOaidStopAtTheNativeRuntime() {
        SdkInitializer.initialize();
        assertFalse(SdkInitializer.isInitialized());
        // the SDK context comes from the native runtime: without it init ends on a null context
        assertThrows(NullPointerException.class, APAD::init);
        // With OAID init ending without a value, a later getOaid on the same context returns null.
        OaidHelper.initOaid(context);
        assertNull(OaidHelper.getOaid(context));
    }

    @Test
    public void adsLoadThroughTheirAdaptersAndWaitForTheNetworksNativeInit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        load(UnityInterstitialAd.class, "interstitial-1", recorder(InterstitialAdListener.class));
        AdVideoWrapBase video = load(UnityVideoAd.class, "video-1", recorder(VideoAdListener.class));
        AdSplashWrapBase splash = load(PangleSplashAd.class, "splash-1", recorder(SplashAdListener.class));
        AdNativeWrapBase nativeAd = load(AplTickNativeAd.class, "native-1", recorder(NativeAdListener.class));

        // Mute reads back even though the ad never finished loading.
        video.setMute(true);
        assertTrue(video.isMute());
        // Skipping a shown splash closes it at once: onClose, then onAdDismissed. Since the list
        // holds exactly these two, none of the four loads fired any callback.
        splash.show(new FrameLayout(activity));
        splash.skip();
        assertEquals(List.of("onClose", "onAdDismissed"), events);
        events.clear();
        // Binding a native ad that never loaded reports onError to its listener instead of
        // throwing.
        nativeAd.bindAdToView(new APAdNativeAdContainer(activity), Collections.<View>emptyList());
        assertEquals(List.of("onError"), events);
    }
}
