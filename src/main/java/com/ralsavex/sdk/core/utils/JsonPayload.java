/*
 * Wraps a JSONObject and an extras map behind plain getters, while construction, the readiness
 * check, refresh and the string form are all handed to native library calls.
 */
package com.ralsavex.sdk.core.utils;

import com.fort.andJni.JniLib1747035603;

import java.util.Map;

import org.json.JSONObject;

public class JsonPayload {

    /**
     * Public and mutable, so getJson returns whatever was last assigned here.
     */
    public JSONObject json;
    private Map<String, Object> extras;
    public final JSONObject getJson() {
        return this.json;
    }

    public final Map<String, Object> getExtras() {
        return this.extras;
    }

    public JsonPayload(JSONObject json) {
        JniLib1747035603.cV(this, json, 2380);
    }

    public final boolean isReady() {
        return JniLib1747035603.cZ(this, 2377);
    }

    public final void refresh() {
        JniLib1747035603.cV(this, 2378);
    }

    @Override
    public String toString() {
        return (java.lang.String) JniLib1747035603.cL(this, 2379);
    }
}
