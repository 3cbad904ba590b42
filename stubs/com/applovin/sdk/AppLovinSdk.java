/* Stand-in for AppLovin MAX (outside ad service, not rebuilt): only the members the game SDK calls. */
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AppLovinSdk {
    private static AppLovinSdk instance;
    private static Context context;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private boolean initialized;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        AppLovinSdk.context = context.getApplicationContext();
        return instance;
    }

    /** The context the SDK was first asked for; the views it makes use it. */
    public static Context getContext() { return context; }

    public AppLovinSdkSettings getSettings() { return settings; }

    public boolean isInitialized() { return initialized; }

    public interface SdkInitializationListener { void onSdkInitialized(AppLovinSdkConfiguration configuration); }

    /** Takes the key from the configuration and reports the SDK as initialized, on the main thread. */
    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        Log.d("AppLovinSdk", "initialize " + configuration.getSdkKey());
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration());
        });
    }

    public void showMediationDebugger() { Log.d("AppLovinSdk", "showMediationDebugger"); }
}
