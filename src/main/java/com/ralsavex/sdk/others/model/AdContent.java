package com.ralsavex.sdk.others.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Assets, links and texts of an own ad, read from the arrays of those names. */
public final class AdContent {
    public final List<AdAsset> assets = new ArrayList<>();
    public final List<AdLink> links = new ArrayList<>();
    public final List<AdText> texts = new ArrayList<>();

    public AdContent(JSONObject json) {
        JSONArray a = json.optJSONArray("assets");
        for (int i = 0; a != null && i < a.length(); i++) {
            AdAsset asset = new AdAsset();
            asset.type = a.optJSONObject(i).optInt("type");
            asset.url = a.optJSONObject(i).optString("url");
            assets.add(asset);
        }
        JSONArray l = json.optJSONArray("links");
        for (int i = 0; l != null && i < l.length(); i++) {
            AdLink link = new AdLink();
            link.type = l.optJSONObject(i).optInt("type");
            link.url = l.optJSONObject(i).optString("url");
            links.add(link);
        }
        JSONArray t = json.optJSONArray("texts");
        for (int i = 0; t != null && i < t.length(); i++) {
            AdText text = new AdText();
            text.type = t.optJSONObject(i).optInt("type");
            text.text = t.optJSONObject(i).optString("text");
            texts.add(text);
        }
    }
}
