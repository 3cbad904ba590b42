/*
 * Checks the countdown of PangleSplashAd, which runs on the main looper in Robolectric's simulated
 * time driven by idleFor. The first test ticks 5000, 4000 and 3000 within two seconds, holds
 * through a pause, and after resuming ticks down to 1000 and then closes. The second test pauses
 * from inside a tick callback and checks that no further tick comes until resume.
 */
package com.ralsavex.sdk.ad.base.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralsavex.sdk.ad.APADIntegrationHandler;
import com.ralsavex.sdk.ad.base.AdLoadParams;
import com.ralsavex.sdk.ad.base.AdPlatformRegistry;
import com.ralsavex.sdk.ad.platform.pangle.PangleSplashAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Splash job: the countdown of a splash adapter ticks each second, pauses, and closes the splash at 0. */
@RunWith(RobolectricTestRunner.class)
public class SplashCountdownTest {

    @Test
    public void countdownTicksPausesAndClosesSplash() {
        List<String> events = new ArrayList<>();
        SplashAdListener listener = (SplashAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SplashAdListener.class}, (proxy, method, args) -> {
                    events.add(method.getName() + (method.getName().equals("onCountdownTick") ? args[0] : ""));
                    return null;
                });
        PangleSplashAd splash = (PangleSplashAd) AdPlatformRegistry.createWrapper(PangleSplashAd.class, "pangle", null);
        APADIntegrationHandler handler = new APADIntegrationHandler("splash-1", "1", null, null, null);
        splash.load(RuntimeEnvironment.getApplication(), "app", "key", "splash-1", new AdLoadParams(), handler, listener);

        splash.startTimer();
        // The first tick comes at start and then one per second: 5000 at 0 ms, 4000 at 1000 ms,
        // 3000 at 2000 ms. That is three ticks within 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        splash.pauseTimer();
        assertTrue(splash.isPause());
        // The long paused span makes sure any tick still scheduled would show up in the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(List.of("onCountdownTick5000", "onCountdownTick4000", "onCountdownTick3000"), events);

        splash.resumeTimer();
        // No tick for 0 is ever reported. After 1000 the countdown closes the splash with onClose
        // followed by onAdDismissed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(List.of("onCountdownTick5000", "onCountdownTick4000", "onCountdownTick3000",
                "onCountdownTick2000", "onCountdownTick1000", "onClose", "onAdDismissed"), events);
    }

    @Test
    public void countdownPausedFromATickWaitsForResume() {
        List<String> events = new ArrayList<>();
        // The splash is created before the listener because the listener's lambda pauses it, and
        // Java needs the captured variable to be already assigned.
        PangleSplashAd splash = (PangleSplashAd) AdPlatformRegistry.createWrapper(PangleSplashAd.class, "pangle", null);
        SplashAdListener listener = (SplashAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SplashAdListener.class}, (proxy, method, args) -> {
                    events.add(method.getName() + (method.getName().equals("onCountdownTick") ? args[0] : ""));
                    // Tick values arrive boxed as Long, so they compare equal to Long 4000. args
                    // is null for callbacks that take no parameters.
                    if (Long.valueOf(4000).equals(args == null ? null : args[0])) splash.pauseTimer();
                    return null;
                });
        APADIntegrationHandler handler = new APADIntegrationHandler("splash-1", "1", null, null, null);
        splash.load(RuntimeEnvironment.getApplication(), "app", "key", "splash-1", new AdLoadParams(), handler, listener);

        splash.startTimer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        // A pause made during the 4000 tick stops the next tick from being posted, so five seconds
        // add nothing.
        assertEquals(List.of("onCountdownTick5000", "onCountdownTick4000"), events);
        // Resuming continues from the paused value, so the next tick is 3000 and nothing else
        // comes within one second.
        splash.resumeTimer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("onCountdownTick3000", events.get(events.size() - 1));
        assertEquals(3, events.size());
    }
}
