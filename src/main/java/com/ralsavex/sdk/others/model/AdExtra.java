package com.ralsavex.sdk.others.model;

import org.json.JSONObject;

/** Extra data of an own ad, as its JSON. */
public final class AdExtra {
    public final JSONObject json;

    public AdExtra(JSONObject json) {
        this.json = json;
    }
}
