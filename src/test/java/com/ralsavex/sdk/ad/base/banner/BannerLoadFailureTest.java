/*
 * Loads a banner adapter whose network cannot serve an ad and follows how the failure spreads.
 * load by itself leaves the handler LOADING. The separate loadNetworkAd call is what fails: it
 * moves the handler to FAILED, reports onError once to the listener and leaves no banner view.
 */
package com.ralsavex.sdk.ad.base.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.ralsavex.sdk.ad.APADIntegrationHandler;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.AdPlatformRegistry;
import com.ralsavex.sdk.ad.platform.c2s.adapter.VgBannerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Banner job: a network whose SDK is absent fails the load; the handler and the listener hear of it. */
@RunWith(RobolectricTestRunner.class)
public class BannerLoadFailureTest {

    @Test
    public void absentNetworkFailsTheLoadAndTellsTheListener() throws Exception {
        List<String> events = new ArrayList<>();
        // Records each listener call by name, so the assertion below can require that onError is
        // the only callback.
        BannerListener listener = (BannerListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{BannerListener.class}, (proxy, method, args) -> {
                    events.add(method.getName());
                    return null;
                });
        VgBannerAdapter banner = (VgBannerAdapter) AdPlatformRegistry.createWrapper(VgBannerAdapter.class, "vg", null);
        APADIntegrationHandler handler = new APADIntegrationHandler("banner-1", "1", null, null, null);
        banner.load(RuntimeEnvironment.getApplication(), "app", "key", "banner-1", new AdLoadParams(), handler, listener);
        assertEquals(APADIntegrationHandler.APIntegrationLoadState.LOADING, handler.loadState);

        // The failure happens within this call, so the checks can follow directly without idling a
        // looper.
        banner.loadNetworkAd();

        assertEquals(APADIntegrationHandler.APIntegrationLoadState.FAILED, handler.loadState);
        assertEquals(List.of("onError"), events);
        assertFalse(handler.isReady());
        assertNull(banner.getView());
    }
}
