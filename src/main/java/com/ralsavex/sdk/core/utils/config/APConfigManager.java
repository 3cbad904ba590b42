/*
 * Keeps one process-wide config holder: a Config whose JSON starts empty, an optional
 * RemoteConfig, and a listener list that callers extend through addListener.
 */
package com.ralsavex.sdk.core.utils.config;

import com.ralsavex.sdk.core.utils.RemoteConfig;
import com.ralsavex.sdk.others.network.HttpClient;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Remote-config manager: holds the SDK config and the listeners told when it changes.
 */
public final class APConfigManager {
    private static final APConfigManager INSTANCE = new APConfigManager();

    public boolean enableRemoteConfig;
    public boolean listenable;
    private final Config config = new Config();
    /**
     * Starts null, so getRemoteConfig can return null.
     */
    private RemoteConfig remoteConfig;
    /**
     * A copy-on-write list lets listeners be added while another thread walks it; the same
     * listener added twice stays in the list twice.
     */
    private final List<ConfigListener> listeners = new CopyOnWriteArrayList<>();

    public interface ConfigListener {
        void onConfigLoaded();

        void onConfigUpdated();

        void onConfigFailed();
    }

    public static final class Config {
        public JSONObject json = new JSONObject();

        public JSONObject getJsonObject() {
            return json;
        }

        /**
         * This is the HTTP client's default thread count; the JSON is not consulted.
         */
        public int getThreadPoolSize() {
            return HttpClient.DEFAULT_THREADS;
        }
    }

    private APConfigManager() {}

    public static APConfigManager getInstance() {
        return INSTANCE;
    }

    public void addListener(ConfigListener listener) {
        listeners.add(listener);
    }

    public Config getConfig() {
        return config;
    }

    public RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }
}
