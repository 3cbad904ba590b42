/*
 * Reads one URL list per event from a JSON object and returns it by event; parse leaves
 * progressUrls untouched.
 */
package com.ralsavex.sdk.ad.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** 自有广告的监测链接：每个事件一组链接，另有按播放进度百分比上报的链接 */
public final class APIADTracking {

    public enum API_TRACK_EVENT {
        START, NOTIFY, COMPLETE
    }

    public static final class TrackingUrlsBean {
        public List<String> urls = new ArrayList<>();
    }

    /** 播放进度百分比 -> 链接数组（JSONArray） */
    public HashMap<Integer, Object> progressUrls = new HashMap<>();

    private final Map<API_TRACK_EVENT, TrackingUrlsBean> trackingUrls = new EnumMap<>(API_TRACK_EVENT.class);

    /** 每个事件的链接数组以事件名（小写）为键 */
    public void parse(JSONObject json) {
        for (API_TRACK_EVENT event : API_TRACK_EVENT.values()) {
            // The keys are "start", "notify" and "complete". A missing or non-array key is
            // skipped, and any list from an earlier parse is kept.
            JSONArray array = json.optJSONArray(event.name().toLowerCase(Locale.ROOT));
            if (array == null) {
                continue;
            }
            TrackingUrlsBean bean = new TrackingUrlsBean();
            for (int i = 0; i < array.length(); i++) {
                // Non-string entries are stored in their text form.
                bean.urls.add(array.optString(i));
            }
            trackingUrls.put(event, bean);
        }
    }

    public TrackingUrlsBean getTrackingUrls(API_TRACK_EVENT event) {
        // Returns null for an event with no parsed list.
        return trackingUrls.get(event);
    }
}
