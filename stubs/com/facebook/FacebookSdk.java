/* Stand-in for the Facebook SDK core (outside service, not rebuilt): only the members the game SDK calls. */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static boolean initialized;

    public interface InitializeCallback { void onInitialized(); }

    public static synchronized boolean isInitialized() { return initialized; }

    public static synchronized void sdkInitialize(Context context, InitializeCallback callback) {
        initialized = true;
        if (callback != null) callback.onInitialized();
    }
}
