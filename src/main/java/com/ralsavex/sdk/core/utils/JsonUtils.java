/*
 * Converts nested Java maps and lists into org.json objects and arrays, and parses strings into a
 * JSONObject with a fallback. toJsonObject and toJsonArray call each other according to each
 * value's type. Every JSONException is logged under one shared tag and passed to
 * CoreUtils.handleExceptions instead of being thrown.
 */
package com.ralsavex.sdk.core.utils;

import com.ralsavex.sdk.others.codec.Decoder2;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    /**
     * Decoded once at class load and used as the tag for every warning logged here.
     */
    private static final String logTag = Decoder2.decode(new byte[]{}, new byte[]{});

    private JsonUtils() {
    }

    /**
     * The map must be non-null; for example {a=1, b=[{c=2}]} becomes {"a":1,"b":[{"c":2}]}, and a
     * key whose put fails is left out.
     */
    public static JSONObject toJsonObject(Map<String, Object> map) {
        Object value;
        Set<String> keys = map.keySet();
        JSONObject jsonObject = new JSONObject();
        for (String key : keys) {
            value = map.get(key);
            boolean isList = value instanceof List;
            boolean isMap = value instanceof Map;
            // Scalars and null go in directly; org.json treats a put with null as removing the
            // key, so null-valued entries are left out of the result.
            if (!isList && !isMap) {
                try {
                    jsonObject.put(key, value);
                } catch (JSONException je) {
                    LogUtils.w(logTag, "", je);
                    CoreUtils.handleExceptions(je);
                }
            }
            if (isList) {
                try {
                    jsonObject.put(key, toJsonArray((List) value));
                } catch (JSONException je) {
                    LogUtils.w(logTag, "", je);
                    CoreUtils.handleExceptions(je);
                }
            }

            if (isMap) {
                try {
                    jsonObject.put(key, toJsonObject((Map<String, Object>) value));
                } catch (JSONException je) {
                    LogUtils.w(logTag, "", je);
                    CoreUtils.handleExceptions(je);
                }
            }
        }

        return jsonObject;
    }

    // The element type of the first item decides how the whole list is converted.
    private static JSONArray toJsonArray(List<?> list) {
        JSONArray jsonArray = new JSONArray();
        if (list.size() == 0) {
            return jsonArray;
        }

        Object obj = list.get(0);
        boolean isMap = obj instanceof Map;
        Object value;
        // Every later element must then also be a Map, or its cast throws ClassCastException,
        // which is not caught here.
        if (isMap) {
            Iterator<?> iterator = list.iterator();

            while (iterator.hasNext()) {
                value = iterator.next();
                @SuppressWarnings("unchecked")
                Map<String, Object> map = (Map<String, Object>) value;
                jsonArray.put(toJsonObject(map));
            }
        }

        boolean isList = obj instanceof List;
        if (isList) {
            Iterator<?> iterator = list.iterator();

            while (iterator.hasNext()) {
                value = iterator.next();
                @SuppressWarnings("unchecked")
                List<Object> innerList = (List<Object>) value;
                jsonArray.put(toJsonArray(innerList));
            }
        }

        // Covers scalars and a null first element; for example [1, "x", null] is copied item by
        // item.
        if (!isMap && !isList) {
            for (Object item : list) {
                jsonArray.put(item);
            }
        }

        return jsonArray;
    }

    public static JSONObject parseJsonObject(String jsonString) {
        JSONObject object;
        try {
            object = new JSONObject(jsonString);
        } catch (JSONException je) {
            LogUtils.w(logTag, "", je);

            try {
                // Falls back to a fixed decoded string; if that also fails to parse, the method
                // returns null.
                object = new JSONObject(Decoder2.decode(new byte[]{}, new byte[]{}));
            } catch (JSONException je2) {
                LogUtils.w(logTag, "", je2);
                CoreUtils.handleExceptions(je2);
                object = null;
            }
        }

        return object;
    }
}
