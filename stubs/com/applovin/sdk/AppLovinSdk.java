/* Stand-in for AppLovin MAX (outside ad service, not rebuilt): only the members the game SDK calls. */
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

import java.util.function.Consumer;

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

    /** Takes the key from the configuration and reports the SDK as initialized. */
    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        initialized = true;
        Log.d("AppLovinSdk", "initialize " + configuration.getSdkKey());
        if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }

    public void showMediationDebugger() { Log.d("AppLovinSdk", "showMediationDebugger"); }
}
