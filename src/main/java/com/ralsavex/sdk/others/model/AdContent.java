package com.ralsavex.sdk.others.model;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Assets, links and texts of an own ad. The names of their arrays in the ad's JSON are hidden strings that are not in
 * the tree, so the lists are not filled from it; the JSON is kept as it came.
 */
public final class AdContent {
    public final JSONObject json;
    public final List<AdAsset> assets = new ArrayList<>();
    public final List<AdLink> links = new ArrayList<>();
    public final List<AdText> texts = new ArrayList<>();

    public AdContent(JSONObject json) {
        this.json = json;
    }
}
