/*
 * Runs its setup once, when the class loads: it reads APConfigManager's enableRemoteConfig, logs
 * one of two messages and calls initConfig in either case. With remote config enabled it also
 * registers a ConfigListener whose three callbacks, like the other members here, pass a fixed
 * number to JniLib1747035603 and do no work in Java. isAdsEnabled and isTrackingEnabled return
 * what JniLib1747035603.cZ gives for their numbers.
 */
package com.ralsavex.sdk.core.utils;

import com.ralsavex.sdk.core.utils.config.APConfigManager;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

public final class Bootstrap {

    private static final String TAG = Decoder2.decode(new byte[] {}, new byte[] {});
    private static boolean useConfig = false;
    private static boolean initialized = false;

    /**
     * Initialize configuration on class load
     */
    static {
        // The branch only decides which message is logged and whether a listener is added, because
        // initConfig runs on both paths.
        if (!APConfigManager.getInstance().enableRemoteConfig) {
            LogUtils.i(
                Decoder2.decode(new byte[] {}, new byte[] {}),
                Decoder2.decode(new byte[] {}, new byte[] {})
            );
            initConfig();
        } else {
            LogUtils.i(
                Decoder2.decode(new byte[] {}, new byte[] {}),
                Decoder2.decode(new byte[] {}, new byte[] {})
            );

            // initConfig runs before the listener is added, so the first setup does not wait for
            // any config callback.
            initConfig();
            // Listener callbacks are implemented in native code
            APConfigManager.getInstance().addListener(new APConfigManager.ConfigListener() {
                {
                    // The listener's initializer block passes the new listener and 3333 to
                    // JniLib1747035603.cV.
                    Object[] os = new Object[2];
                    os[0] = this;
                    os[1] = 3333;
                    JniLib1747035603.cV(os);
                }

                // Each callback passes this listener and its own number to JniLib1747035603.cV:
                // 3330 for updated, 3331 for loaded and 3332 for failed.
                @Override
                public final void onConfigUpdated() {
                    JniLib1747035603.cV(this, 3330);
                }

                @Override
                public final void onConfigLoaded() {
                    JniLib1747035603.cV(this, 3331);
                }

                @Override
                public final void onConfigFailed() {
                    JniLib1747035603.cV(this, 3332);
                }
            });
        }
    }

    public Bootstrap() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 3334;
        JniLib1747035603.cV(os);
    }

    public static final boolean isAdsEnabled() {
        return JniLib1747035603.cZ(3335);
    }

    public static final boolean isTrackingEnabled() {
        return JniLib1747035603.cZ(3336);
    }

    private static final void initConfig() {
        JniLib1747035603.cV(3337);
    }
}
