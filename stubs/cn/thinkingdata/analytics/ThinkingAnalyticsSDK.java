// Small working replacement for the ThinkingData analytics client (not served by any registry): one client
// instance. It keeps each event and user-property change it is given (with the super properties and the
// distinct/account ids) and posts each one as JSON to its server address on a background thread.
// Only the members the code calls, plus trackedData() to read what was kept.
package cn.thinkingdata.analytics;

import android.content.SharedPreferences;
import android.util.Log;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONException;
import org.json.JSONObject;

public class ThinkingAnalyticsSDK {
    private static final String TAG = "ThinkingAnalytics";
    private static final ExecutorService sender = Executors.newSingleThreadExecutor();
    static volatile long timeOffset;

    private final TDConfig config;
    private final String distinctId;
    private final List<JSONObject> kept = new ArrayList<>();
    private final JSONObject superProperties = new JSONObject();
    private String accountId;
    TDAnalytics.DynamicSuperPropertiesProvider dynamicProvider;
    int autoTrackTypes;

    ThinkingAnalyticsSDK(TDConfig config) {
        this.config = config;
        SharedPreferences prefs = config.context.getSharedPreferences("td_" + config.name, 0);
        String id = prefs.getString("distinct_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("distinct_id", id).apply();
        }
        distinctId = id;
    }

    public String getDistinctId() {
        return distinctId;
    }

    void login(String accountId) {
        this.accountId = accountId;
    }

    synchronized void setSuperProperties(JSONObject properties) {
        merge(superProperties, properties);
    }

    public String getTimeString(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        format.setTimeZone(config.timeZone);
        return format.format(date);
    }

    public void track(String eventName, JSONObject properties) {
        JSONObject props = new JSONObject();
        synchronized (this) {
            merge(props, superProperties);
        }
        if (dynamicProvider != null) merge(props, dynamicProvider.getDynamicSuperProperties());
        merge(props, properties);
        record("track", eventName, props);
    }

    public void user_set(JSONObject properties) {
        record("user_set", null, properties);
    }

    public void user_setOnce(JSONObject properties) {
        record("user_setOnce", null, properties);
    }

    public void user_add(JSONObject properties) {
        record("user_add", null, properties);
    }

    public void user_append(JSONObject properties) {
        record("user_append", null, properties);
    }

    public void user_uniqAppend(JSONObject properties) {
        record("user_uniq_append", null, properties);
    }

    public void user_unset(JSONObject properties, Date time) {
        record("user_unset", null, properties);
    }

    /** What this client was given, oldest first. */
    public synchronized List<JSONObject> trackedData() {
        return new ArrayList<>(kept);
    }

    private void record(String type, String eventName, JSONObject properties) {
        JSONObject data = new JSONObject();
        try {
            data.put("type", type);
            data.put("event", eventName);
            data.put("time", getTimeString(new Date(System.currentTimeMillis() + timeOffset)));
            data.put("distinct_id", distinctId);
            data.put("account_id", accountId);
            data.put("properties", properties != null ? properties : new JSONObject());
        } catch (JSONException e) {
            Log.w(TAG, e);
        }
        synchronized (this) {
            kept.add(data);
        }
        if (TDAnalytics.logEnabled) Log.d(TAG, data.toString());
        // Each record is posted at once as its own request, with no retry after a failed send; the
        // ThinkingData client instead stores events and sends them in batches.
        sender.execute(() -> send(data));
    }

    private void send(JSONObject data) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(config.serverUrl).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("appid", config.appId);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(data.toString().getBytes(StandardCharsets.UTF_8));
            }
            conn.getResponseCode();
            conn.disconnect();
        } catch (Exception e) {
            Log.w(TAG, "send failed: " + e);
        }
    }

    private static void merge(JSONObject into, JSONObject from) {
        if (from == null) return;
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String key = it.next();
            try {
                into.put(key, from.opt(key));
            } catch (JSONException e) {
                Log.w(TAG, e);
            }
        }
    }
}
