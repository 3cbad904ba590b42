/*
 * Starts the game the way Android would under Robolectric: first its Application, then its
 * launcher activity. It prints where each start stops and keeps going. It then sets AdSdkManager's
 * static fields by hand and fires the online-config callback to start the ads. After that, the
 * game asks for a rewarded ad. The later part relies on those fields being set before
 * ConfigCallback runs, and on the main looper being run after each call so posted work completes.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import ad.bidding.AdSdkManager;
import ad.bidding.ConfigCallback;

import com.example.ad_lib.sdk.WCommercialSDK;
import com.example.ad_lib.sdk.bean.AjConfig;
import com.example.ad_lib.sdk.bean.GpConfig;
import com.example.ad_lib.sdk.bean.RequestConfig;
import com.example.ad_lib.sdk.bean.SDKConfig;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;

import kotlin.jvm.internal.Ref;

/**
 * Starts the game as Android would (its Application, then its launcher activity) and prints the log.
 * The start stops at a hidden string; the example says where, then goes on from behind that stop:
 * the online-config callback starts the ads, and the game asks for a rewarded ad.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppExample {

    @Test
    public void startTheApp() throws Exception {
        ShadowLog.stream = System.out;
        Application context = RuntimeEnvironment.getApplication();

        AppApplication app = new AppApplication();
        // An Application made with `new` has no base context. Calling the hidden `attach` with the
        // Robolectric application gives it one, as the system does before `onCreate`.
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, context));
        try {
            app.onCreate();
            System.out.println("AppApplication.onCreate: done");
        } catch (RuntimeException e) {
            // The stop is caught and printed, so the activity start below still runs.
            System.out.println("AppApplication.onCreate stops at AdSdkManager.isMainProcess (hidden system-service name): " + e);
        }
        try {
            Robolectric.buildActivity(AppActivity.class).setup();
            System.out.println("AppActivity: started");
        } catch (RuntimeException e) {
            System.out.println("AppActivity.onCreate stops at the same place in registerSDKCallBack: " + e);
        }

        System.out.println("--- from behind the stop: the SDK's state as registerSDKCallBack would leave it");
        // The application, current activity, game callback and config are set in that order, ahead
        // of the callback that uses them.
        AdSdkManager.INSTANCE.application = context;
        AdSdkManager.currentActivityRef = new java.lang.ref.SoftReference<>(
                Robolectric.buildActivity(android.app.Activity.class).setup().get());
        AdSdkManager.callBack = new AppActivity.GameCallBack();
        // The config has version 2000 and one unit for each of the splash, banner, interstitial,
        // rewarded and native lists.
        AdSdkManager.INSTANCE.setConfig(new SDKConfig(2000, "max-key", Collections.singletonList("splash-unit"),
                Collections.singletonList("banner-unit"), Collections.singletonList("inter-unit"),
                Collections.singletonList("reward-unit"), Collections.singletonList("native-unit"),
                new RequestConfig("game", "app-id"), new AjConfig("aj-token"), null,
                new GpConfig(null, null, null, null), null, "https://example.com/terms", "https://example.com/privacy"));

        // A fresh BooleanRef is used, and true is passed as the callback's result.
        new ConfigCallback(new Ref.BooleanRef()).onCall(true);
        // The pause gives threads started by the callback time to post their work before `idle`
        // runs it.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("ads started: " + AdSdkManager.INSTANCE.getInitialized());

        WCommercialSDK.INSTANCE.showRewardAd();
        // Advancing the clock 4 s lets delayed tasks from the reward request run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }
}
