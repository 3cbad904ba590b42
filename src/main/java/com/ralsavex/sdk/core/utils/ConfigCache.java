/*
 * Builds a process-wide map from config keys to JSON config objects, filled once when the class is
 * loaded. The data comes from the current APConfigManager config. Inside it, a root object holds a
 * groups array and a configs array. Each group entry pairs a key with a config name, and that name
 * is resolved against the configs array. When the manager reports itself listenable, a listener is
 * also registered after the first load. The public lookup and the constructor are single calls
 * into JniLib1747035603.
 */
package com.ralsavex.sdk.core.utils;

import com.ralsavex.sdk.core.utils.config.APConfigManager;
import com.fort.andJni.JniLib1747035603;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigCache {
    private static final String TAG = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{});
    /**
     * Concurrent map, so the static-initializer fill and later readers on other threads need no
     * extra locking. Keys are unique: a later entry with the same key replaces the earlier one.
     */
    private static final Map<String, JSONObject> configMap = new ConcurrentHashMap<>();

    static {
        // loadConfigs runs in both branches. The listenable branch differs only in also
        // registering the listener below, and it does so after the initial load has finished.
        if (!APConfigManager.getInstance().listenable) {
            LogUtils.i(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}),
                    com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}));
            loadConfigs();
        } else {
            LogUtils.i(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}),
                    com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}));
            loadConfigs();
            // The listener's initializer and all three callbacks are single calls into
            // JniLib1747035603 with distinct constants.
            APConfigManager.getInstance().addListener(new APConfigManager.ConfigListener() {
                {
                    JniLib1747035603.cV(this, 3761);
                }

                @Override
                public final void onConfigLoaded() {
                    JniLib1747035603.cV(this, 3758);
                }
                
                @Override
                public final void onConfigUpdated() {
                    JniLib1747035603.cV(this, 3759);
                }
                
                @Override
                public final void onConfigFailed() {
                    JniLib1747035603.cV(this, 3760);
                }
            });
        }
    }

    /**
     * Any Throwable is caught and logged as a warning. Mappings stored before the failure stay in
     * configMap, while later groups are skipped. A missing root object or a missing groups or
     * configs array therefore leaves the map empty.
     */
    private static final void loadConfigs() {
        try {
            JSONObject root = APConfigManager.getInstance().getConfig().json
                    .getJSONObject(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}));
            JSONArray groups = root.getJSONArray(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}));
            JSONArray configs = root.getJSONArray(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}));
            for (int i = 0; i < groups.length(); i++) {
                // optJSONArray returns null when a group has no entries array, so such a group is
                // skipped instead of aborting the whole load.
                JSONArray entries = groups.getJSONObject(i)
                        .optJSONArray(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}));
                if (entries != null) {
                    for (int j = 0; j < entries.length(); j++) {
                        JSONObject entry = entries.getJSONObject(j);
                        String key = entry.getString(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}));
                        // Worked example: an entry whose key field is A and whose name field is X
                        // maps A to the first element of configs whose name field equals X. If no
                        // element matches, A is logged as a warning and not stored.
                        JSONObject config = findConfigByName(configs,
                                entry.getString(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{})));
                        if (config == null) {
                            LogUtils.w(TAG,
                                    com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}) + key);
                        } else {
                            LogUtils.i(TAG,
                                    com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}) + key);
                            configMap.put(key, config);
                        }
                    }
                }
            }
            LogUtils.i(TAG,
                    com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}) + configMap);
        } catch (Throwable e) {
            LogUtils.w(TAG,
                    com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}), e);
        }
    }

    /**
     * Linear search that returns the first match. It returns null when the array is null or empty,
     * the name is null, or nothing matches.
     */
    private static final JSONObject findConfigByName(JSONArray modulesArray, String configName) {
        if (modulesArray != null && modulesArray.length() != 0 && configName != null) {
            try {
                for (int i = 0; i < modulesArray.length(); i++) {
                    JSONObject module = modulesArray.getJSONObject(i);
                    // getString throws when an element lacks the name field. The catch then
                    // returns null even if a later element would have matched.
                    if (module.getString(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}))
                            .equals(configName)) {
                        return module;
                    }
                }
            } catch (Throwable ignored) {
                // a malformed entry ends the lookup
            }
        }
        return null;
    }

    public ConfigCache() {
        JniLib1747035603.cV(this, 3762);
    }

    /**
     * The result is cast to String, so a returned object of another type raises
     * ClassCastException.
     */
    public static final String getConfigValue(String configName) {
        return (String) JniLib1747035603.cL(configName, 3763);
    }

    private static JSONObject getConfigObject(String configName) {
        return (JSONObject) JniLib1747035603.cL(configName, 3764);
    }
}
