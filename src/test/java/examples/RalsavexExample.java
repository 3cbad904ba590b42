/*
 * Calls an ad SDK's public entry points one after another under Robolectric and prints what each
 * returns or throws, without asserting anything. Every call goes through `step`, which catches any
 * Throwable, so one failing call does not stop the rest. Listeners are dynamic proxies built by
 * `printer` that print each callback they receive. Five ad wrappers are created and loaded by
 * `load`, then used, then destroyed in turn. The SDK's remaining switches and helpers follow, and
 * the main looper is drained last so posted work runs.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.ralsavex.sdk.ad.APAD;
import com.ralsavex.sdk.ad.APADIntegrationHandler;
import com.ralsavex.sdk.ad.APADRequestHelper;
import com.ralsavex.sdk.ad.base.AdListener;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.AdPlatformRegistry;
import com.ralsavex.sdk.ad.base.WrapADBase;
import com.ralsavex.sdk.ad.base.banner.AdBannerWrapBase;
import com.ralsavex.sdk.ad.base.banner.BannerListener;
import com.ralsavex.sdk.ad.base.interstitial.AdInterstitialWrapBase;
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
import com.ralsavex.sdk.ad.platform.unity.UnityBannerAd;
import com.ralsavex.sdk.ad.platform.unity.UnityInterstitialAd;
import com.ralsavex.sdk.ad.platform.unity.UnityVideoAd;
import com.ralsavex.sdk.core.others.SdkInitializer;
import com.ralsavex.sdk.core.utils.APSDKListener;
import com.ralsavex.sdk.core.utils.OaidHelper;
import com.ralsavex.sdk.others.immersive.ImmersiveManager;
import com.ralsavex.sdk.others.window.ActionCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

/**
 * The ralsavex SDK's host is not in the tree: this example calls its public entry points and prints what
 * comes back. Run: mvn -B -q test -Dtest=RalsavexExample
 */
@RunWith(RobolectricTestRunner.class)
public class RalsavexExample {

    private static void print(String line) {
        System.out.println("[ralsavex] " + line);
    }

    /**
     * Unlike Supplier, the single method may throw checked exceptions, so reflective and SDK calls
     * need no wrapping.
     */
    private interface Step {
        Object run() throws Exception;
    }

    /**
     * Catching Throwable rather than Exception also prints Errors such as LinkageError thrown by a
     * call.
     */
    private static void step(String name, Step step) {
        try {
            print(name + " -> " + step.run());
        } catch (Throwable e) {
            print(name + " threw " + e);
        }
    }

    /** A listener of the given types that prints each callback. */
    private static <T> T printer(Class<T> type, Class<?>... more) {
        // The proxy implements `type` plus the extra interfaces, with `type` first so the cast at
        // the end succeeds.
        Class<?>[] types = new Class<?>[more.length + 1];
        types[0] = type;
        System.arraycopy(more, 0, types, 1, more.length);
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), types, (proxy, method, args) -> {
            switch (method.getName()) {
                // Object's own methods are answered directly, so the proxy prints as the
                // listener's name and works as a map key. Equality is identity.
                case "toString": return type.getSimpleName();
                case "hashCode": return System.identityHashCode(proxy);
                case "equals": return proxy == args[0];
                default:
                    print("callback " + type.getSimpleName() + "." + method.getName()
                            + (args == null ? "()" : Arrays.toString(args)));
                    // Callbacks returning boolean get false, because a null from the handler
                    // cannot be unboxed to a primitive result.
                    return method.getReturnType() == boolean.class ? false : null;
            }
        }));
    }

    private static <W extends WrapADBase> W load(Context context, Class<W> type, String placementId, AdListener listener) {
        // The registry is given the class, its simple name and null, and the result is cast back
        // to the wrapper type asked for.
        W ad = type.cast(AdPlatformRegistry.createWrapper(type, type.getSimpleName(), null));
        // The handler is where the load reports its state, which is read back right after `load`
        // returns.
        APADIntegrationHandler handler = new APADIntegrationHandler(placementId, "1", null, null, null);
        // The state printed below reflects only what happened during this call. Results posted to
        // the looper arrive after the final idle.
        ad.load(context, "app-id", "app-key", placementId, new AdLoadParams(), handler, listener);
        print("load " + type.getSimpleName() + " -> state " + handler.loadState + ", ready " + handler.isReady());
        return ad;
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        // A started activity is created for the calls that need views; the application context is
        // passed everywhere else.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        step("SdkInitializer.addListener", () -> {
            SdkInitializer.addListener(printer(APSDKListener.class));
            return "added";
        });
        step("SdkInitializer.initialize", () -> {
            SdkInitializer.initialize();
            return "initialized " + SdkInitializer.isInitialized() + ", ready " + SdkInitializer.isSdkReady();
        });
        step("APAD.init", () -> {
            APAD.init();
            return "preload " + APAD.isPreloadEnabled();
        });
        step("APADRequestHelper.startRequests", () -> {
            APADRequestHelper.startRequests(Collections.singletonList("placement-1"),
                    new APADRequestHelper.RequestParams(320, 50, 320, 50, 1, 1), "user-1");
            return "sent";
        });

        AdBannerWrapBase banner = load(context, UnityBannerAd.class, "banner-1", printer(BannerListener.class));
        AdInterstitialWrapBase interstitial = load(context, UnityInterstitialAd.class, "interstitial-1",
                printer(InterstitialAdListener.class));
        AdVideoWrapBase video = load(context, UnityVideoAd.class, "video-1", printer(VideoAdListener.class));
        AdSplashWrapBase splash = load(context, PangleSplashAd.class, "splash-1", printer(SplashAdListener.class));
        AdNativeWrapBase nativeAd = load(context, AplTickNativeAd.class, "native-1", printer(NativeAdListener.class));

        // The returned view, or the exception, is printed by `step`.
        step("banner.getView", banner::getView);
        step("interstitial.show", () -> {
            interstitial.show();
            return "ready " + interstitial.isReady();
        });
        step("video.setMute+show", () -> {
            video.setMute(true);
            video.show();
            return "mute " + video.isMute() + ", ready " + video.isReady();
        });
        step("splash.show+skip", () -> {
            splash.show(new FrameLayout(activity));
            splash.skip();
            return "shown";
        });
        step("native.bindAdToView", () -> {
            nativeAd.bindAdToView(new APAdNativeAdContainer(activity), Collections.<View>emptyList());
            return "bound";
        });
        // The enhanced for's variable is effectively final, so each lambda destroys its own ad.
        for (WrapADBase ad : Arrays.asList(banner, interstitial, video, splash, nativeAd)) {
            step("destroy " + ad.TAG, () -> {
                ad.destroy();
                return "destroyed";
            });
        }

        step("APAD.setIsMobileNetworkDirectlyDownload(true)", () -> {
            APAD.setIsMobileNetworkDirectlyDownload(true);
            return "now " + APAD.isMobileNetworkDirectlyDownload();
        });
        step("OaidHelper", () -> {
            OaidHelper.initOaid(context);
            return "oaid " + OaidHelper.getOaid(context);
        });
        step("ImmersiveManager", () -> {
            ImmersiveManager manager = ImmersiveManager.getInstance();
            ActionCallback done = printer(ActionCallback.class);
            manager.prepare(activity, done);
            manager.apply(activity, done);
            return "immersive " + manager.immersiveEnabled;
        });
        // This runs outside `step`, so an exception from a posted task fails the test instead of
        // being printed.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
