package com.ralsavex.sdk.core.utils;

import org.json.JSONObject;

import java.util.Random;

/** The online config: string fields of its JSON. */
public final class RemoteConfig {
    private final JSONObject json;

    public RemoteConfig(JSONObject json) {
        this.json = json;
    }

    public String getStringField(String key) {
        return json.optString(key, null);
    }

    public String getStringOrDefault(String key) {
        return json.optString(key, "");
    }

    /** One of the comma-separated values, chosen at random. */
    public String pickRandomValue(String values) {
        String[] parts = values.split(",");
        return parts[new Random().nextInt(parts.length)].trim();
    }
}
