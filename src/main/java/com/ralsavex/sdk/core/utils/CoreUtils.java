/*
 * Static helpers for string checks, hashing, class lookup, resources, orientation, starting
 * activities, image sizing and JSON-over-HTTP posting. Most helpers catch their errors, log them
 * through handleExceptions and return empty, false or null instead of throwing. The three request
 * methods all go through the one private post.
 */
package com.ralsavex.sdk.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralsavex.sdk.ad.utils.JsonUtils;
import com.ralsavex.sdk.core.APCore;
import com.ralsavex.sdk.others.network.HttpClient;
import com.ralsavex.sdk.others.network.JsonCallback;
import com.ralsavex.sdk.others.network.RequestListener;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * General helpers of the SDK.
 */
public final class CoreUtils {
    private static final String TAG = "CoreUtils";

    private CoreUtils() {}

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * A String counts only when non-null and non-empty. Any other object only has to be non-null,
     * so an empty collection counts as not empty.
     */
    public static boolean isNotEmpty(Object o) {
        return o instanceof String ? !isEmpty((String) o) : o != null;
    }

    public static void handleExceptions(Throwable t) {
        // Logs at warning level with the throwable's text as the message and the throwable itself
        // for the stack.
        LogUtils.w(TAG, String.valueOf(t), t);
    }

    public static String md5(String s) {
        try {
            // Hex of the MD5 digest of the string's UTF-8 bytes. A null s throws inside the try,
            // so it also ends in the logged, empty result.
            return HexUtils.toHexWithCase(
                    MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)), false);
        } catch (Exception e) {
            handleExceptions(e);
            return "";
        }
    }

    public static boolean isClassExist(String className) {
        try {
            // Class.forName also initialises the class, so its static initialisers run. Any
            // Throwable, including linkage errors, is reported as absent.
            Class.forName(className);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /** The string resource of that name in the host app, or "" when there is none. */
    public static String getResString(Context context, String name) {
        // getIdentifier returns 0 when no string resource has that name in the host package.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    public static boolean isActivityPortrait(Context context) {
        // Any orientation other than landscape, including undefined, counts as portrait.
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /** No activity tracking stands in the tree: there is no resumed activity to hand back. */
    public static Activity getCurrentResumedActivity() {
        return null;
    }

    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context without FLAG_ACTIVITY_NEW_TASK
            // makes Android throw.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** An image view of the bitmap, sized to the largest box of its aspect ratio inside width x height. */
    public static View heavyDrawViewByAspectRation(Bitmap bitmap, int width, int height) {
        ImageView view = new ImageView(APCore.getContext());
        view.setImageBitmap(bitmap);
        // FIT_XY stretches to the layout params, which already keep the bitmap's aspect ratio
        // apart from integer truncation.
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        int w = width;
        // Width is fitted first. A 200x100 bitmap in 300x120 gives h = 100*300/200 = 150, which
        // exceeds 120, so h becomes 120 and w = 200*120/100 = 240.
        int h = bitmap.getHeight() * width / bitmap.getWidth();
        if (h > height) {
            h = height;
            w = bitmap.getWidth() * height / bitmap.getHeight();
        }
        view.setLayoutParams(new FrameLayout.LayoutParams(w, h));
        return view;
    }

    public static Map<String, Object> buildMap(String[] keys, Object[] values) {
        Map<String, Object> map = new HashMap<>();
        // Pairs keys and values by index up to the shorter array, dropping the extras. A repeated
        // key keeps the last value.
        for (int i = 0; i < keys.length && i < values.length; i++) {
            map.put(keys[i], values[i]);
        }
        return map;
    }

    public static void request(String url, Map<String, Object> params, JsonCallback callback) {
        // request, sendRequest and requestAPIWithoutCommonParams behave the same here: each posts
        // params unchanged.
        post(url, params, callback);
    }

    public static void sendRequest(String url, Map<String, Object> params, JsonCallback callback) {
        post(url, params, callback);
    }

    public static void requestAPIWithoutCommonParams(String url, Map<String, Object> params, JsonCallback callback) {
        post(url, params, callback);
    }

    /** Posts the params as a JSON body; the JSON answer reaches the callback as a map. */
    private static void post(String url, Map<String, Object> params, final JsonCallback callback) {
        // The map's entries become the fields of one JSON object, sent as UTF-8 bytes.
        byte[] body = new JSONObject(params).toString().getBytes(StandardCharsets.UTF_8);
        HttpClient.sendPost(url, body, null, HttpClient.TIMEOUT_MS, false, new RequestListener() {
            @Override
            public void after() {
                // The before, after, cancel and fail calls are forwarded one to one.
                callback.after();
            }

            @Override
            public void before() {
                callback.before();
            }

            @Override
            public void cancel() {
                callback.cancel();
            }

            @Override
            public void fail(int code, String message) {
                callback.fail(code, message);
            }

            @Override
            public void success(byte[] data) {
                // answer stays null until parsing succeeds. That lets the catch tell a parse
                // failure, reported as fail(-1, ...), from an exception thrown inside
                // callback.success, which is only logged.
                Map<String, Object> answer = null;
                try {
                    answer = JsonUtils.toMap(new JSONObject(new String(data, StandardCharsets.UTF_8)));
                    callback.success(answer);
                } catch (Exception e) {
                    if (answer != null) {
                        handleExceptions(e);
                    } else {
                        callback.fail(-1, String.valueOf(e));
                    }
                }
            }
        });
    }
}
