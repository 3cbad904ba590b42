package com.ralsavex.sdk.others.model;

import org.json.JSONObject;

/** Settings of an own ad, as its JSON. */
public final class AdConfig {
    public final JSONObject json;

    public AdConfig(JSONObject json) {
        this.json = json;
    }
}
