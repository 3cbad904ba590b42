/*
 * Adapts a banner ad network reached through the Banners API to the AdBannerWrapBase lifecycle.
 * loadNetworkAd looks up a callback interface by name and builds a dynamic proxy for it, whose
 * handler turns the network's load-result calls into base-class success or failure callbacks. It
 * then requests a BANNER-size banner for the placement. After that, getAdView checks that the ad
 * can be played, gets the banner with a second proxy as its play callback, and keeps it in the
 * banner field. The static access methods forward events to the base class's callbacks and
 * logging.
 */
package com.ralsavex.sdk.ad.platform.c2s.adapter;

import android.view.View;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.banner.AdBannerWrapBase;
import com.ralsavex.sdk.core.utils.RefUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.apd.sdk.c2s.vg.show.AdConfig;
import com.apd.sdk.c2s.vg.show.BannerAdConfig;
import com.apd.sdk.c2s.vg.show.Banners;
import com.apd.sdk.c2s.vg.show.LoadAdCallback;
import com.apd.sdk.c2s.vg.show.PlayAdCallback;
import com.apd.sdk.c2s.vg.show.VgBanner;
import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class VgBannerAdapter extends AdBannerWrapBase {

    /**
     * Assigned only in getAdView, and only when canPlayAd is true. It stays null until then, and a
     * banner stored earlier is returned again if a later check fails.
     */
    private VgBanner banner;

    // Static accessors for the callback handlers.
    static void access$34500(VgBannerAdapter adapter, String message) {
        // This accessor and access$34800 report a load failure the same way: a null first argument
        // and the flag true.
        adapter.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void access$34600(VgBannerAdapter adapter, String message, Object[] args) {
        adapter.logI(message, args);
    }

    static void access$34700(VgBannerAdapter adapter) {
        adapter.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void access$34800(VgBannerAdapter adapter, String message) {
        adapter.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void access$34900(VgBannerAdapter adapter) {
        adapter.callbackAdClose(null);
    }

    static void access$35000(VgBannerAdapter adapter, String message) {
        adapter.callbackAdExposureFailed(message);
    }

    static void access$35100(VgBannerAdapter adapter) {
        adapter.callbackAdClicked(null);
    }

    static void access$35200(VgBannerAdapter adapter) {
        adapter.callbackAdExposure(null);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        // The callback interface is resolved by a decoded name through RefUtils. If the class
        // cannot be found, the load fails at once and no banner request is sent.
        Class<?> loadAdCallbackClass = RefUtils.getClass(Decoder2.decode(new byte[] {  },
                new byte[] {  }));
        if (loadAdCallbackClass == null) {
            callbackAdRequestOrLoadFailed(null,
                    Decoder2.decode(new byte[] {  }, new byte[] {  }),
                    true);
            return;
        }
        
        // The handler dispatches on the invoked method's name. One name signals a finished load,
        // another a failed one. Calls to any other method are ignored.
        Object loadAdCallback = RefUtils.newInterfaceInstance(loadAdCallbackClass, new InvocationHandler() {
            {
                JniLib1747035603.cV(this, VgBannerAdapter.this, 1668);
            }

            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                String methodName = method.getName();
                if (methodName.equals(Decoder2.decode(new byte[] {  },
                        new byte[] {  }))) {
                    // A finished-load call alone does not count as success. Success is reported
                    // only if canPlayAd also confirms a BANNER for this placement; otherwise it is
                    // reported as a load failure.
                    if (Banners.canPlayAd(getPlacementId(), AdConfig.AdSize.BANNER)) {
                        callbackThirdAdFillAndLoadSuccess(null);
                    } else {
                        callbackAdRequestOrLoadFailed(null,
                                Decoder2.decode(new byte[] {  }, new byte[] {  }),
                                true);
                    }
                } else if (methodName.equals(Decoder2.decode(new byte[] {  },
                        new byte[] {  }))) {
                    callbackAdRequestOrLoadFailed(null,
                            Decoder2.decode(new byte[] {  }, new byte[] {  }),
                            true);
                }
                // Every call, handled or not, returns null to the proxy's caller.
                return null;
            }
        });
        
        BannerAdConfig bannerAdConfig = new BannerAdConfig();
        // The same BANNER size is used in both canPlayAd checks and in getBanner, so all of them
        // refer to the same ad.
        bannerAdConfig.setAdSize(AdConfig.AdSize.BANNER);
        Banners.loadBanner(getPlacementId(), bannerAdConfig, (LoadAdCallback) loadAdCallback);
    }

    @Override
    public void createNetworkAd(AdLoadParams entity) throws Exception {
        JniLib1747035603.cV(this, entity, 1671);
    }

    @Override
    public View getAdView() throws Exception {
        // Only meaningful after a successful load. When canPlayAd is false the field is returned
        // unchanged, which is null if no banner was ever obtained.
        if (Banners.canPlayAd(getPlacementId(), AdConfig.AdSize.BANNER)) {
            Object playAdCallback = RefUtils.newInterfaceInstance(RefUtils.getClass(Decoder2.decode(new byte[] {  },
                    new byte[] {  })),
                    new InvocationHandler() {
                        {
                            JniLib1747035603.cV(this, VgBannerAdapter.this, 1670);
                        }

                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                            return JniLib1747035603.cL(this, proxy, method, args, 1669);
                        }
                    });
            
            banner = Banners.getBanner(getPlacementId(), AdConfig.AdSize.BANNER, (PlayAdCallback) playAdCallback);
        }
        return banner;
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1747035603.cV(this, 1673);
    }

    @Override
    public void initSdk(final String name, String appId, final AdInitCallback callback) {
        JniLib1747035603.cV(this, name, appId, callback, 1672);
    }
}
