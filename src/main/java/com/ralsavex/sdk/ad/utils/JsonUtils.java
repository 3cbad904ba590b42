/*
 * Converts an org.json JSONObject into plain Java collections to any depth. Objects become
 * HashMaps and arrays become ArrayLists. Any other value, including JSONObject.NULL, strings,
 * numbers and booleans, is stored as it is.
 */
package com.ralsavex.sdk.ad.utils;

import com.fort.andJni.JniLib1747035603;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json工具
 */
public final class JsonUtils {

    public JsonUtils() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 2424;
        JniLib1747035603.cV(os);
    }


    // 将JsonObject转换为HashMap递归
    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        // 检查json不为空
        if (object != JSONObject.NULL) {
            // 返回完整的Json对象
            map = toMapRecursive(object);
        }
        return map;
    }

    // 递归将Json转化为Map
    private static Map<String, Object> toMapRecursive(JSONObject object) throws
            JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.get(key);

            // Nested containers are converted before storing. For example, {"a":[{"b":1}]} becomes
            // a map from a to a list holding one map from b to 1.
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMapRecursive((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }

    private static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        // Keeps every element in its original position, including JSONObject.NULL entries.
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMapRecursive((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

}
