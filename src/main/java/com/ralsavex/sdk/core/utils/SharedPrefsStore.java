/*
 * Wraps SharedPreferences behind a lazily created shared instance, plus static string helpers that
 * take a Context. getInstance builds the instance once, using APCore.getContext when given null;
 * later calls return that same instance and ignore their argument. The typed put and get methods,
 * remove, contains and getAll hand their work to JniLib1747035603 together with this instance, so
 * they all work on the same prefs field.
 */
package com.ralsavex.sdk.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralsavex.sdk.core.APCore;
import com.fort.andJni.JniLib1747035603;

import java.util.Map;

/**
 * SharedPreferences存储工具类
 */
public class SharedPrefsStore {
    /**
     * Held per instance, and the constructor is public, so stores other than the shared one can
     * exist.
     */
    private SharedPreferences prefs;

    /**
     * Public constants set once at class load from Decoder2.decode.
     */
    public static final String keyName = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{});

    public static final String defaultKey = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{});

    public static final String tokenKey = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{});

    private static final String flagKey = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{});

    private static SharedPrefsStore instance;

    public static SharedPrefsStore getInstance(Context context) {
        // Double-checked locking: the outer check avoids locking after creation, and the inner
        // check stops two racing threads from each creating a store.
        if (instance == null) {
            synchronized (SharedPrefsStore.class) {
                if (instance == null) {
                    // The Context choice counts only on first creation. If both context and
                    // APCore.getContext() are null, null is passed to the constructor.
                    instance = new SharedPrefsStore((context == null) ? APCore.getContext() :
                            context);
                }
            }
        }
        return instance;
    }

    public SharedPrefsStore(Context context) {
        Object[] os = new Object[3];
        os[0] = this;
        os[1] = context;
        os[2] = 3253;
        JniLib1747035603.cV(os);
    }

    public static final void putStringStatic(Context context, String key, String value) {
        JniLib1747035603.cV(context, key, value, 3254);
    }

    public static final String getStringStatic(Context context, String key, String defaultValue) {
        return (String) JniLib1747035603.cL(context, key, defaultValue, 3255);
    }

    private void initPrefs() {
        JniLib1747035603.cV(this, 3256);
    }

    private void putStringInternal(String key, String value) {
        JniLib1747035603.cV(this, key, value, 3257);
    }

    private void putStringRaw(String key, String value) {
        JniLib1747035603.cV(this, key, value, 3258);
    }

    public final void putInt(String key, int value) {
        JniLib1747035603.cV(this, key, value, 3245);
    }

    public final int getInt(String key) {
        return JniLib1747035603.cI(this, key, 3241);
    }

    public final void putFloat(String key, float value) {
        JniLib1747035603.cV(this, key, value, 3244);
    }

    public final float getFloat(String key) {
        return JniLib1747035603.cF(this, key, 3248);
    }

    public final void putLong(String key, long value) {
        JniLib1747035603.cV(this, key, value, 3246);
    }

    /**
     * getLong is the only numeric getter here with a caller-supplied default; getInt and getFloat
     * take the key alone.
     */
    public final long getLong(String key, long defaultValue) {
        return JniLib1747035603.cJ(this, key, defaultValue, 3249);
    }

    public final void putStringWithFlag(String key, String value, boolean useFlag) {
        JniLib1747035603.cV(this, key, value, useFlag, 3247);
    }

    public final String getStringWithFlag(String key, String defaultValue, boolean useFlag) {
        return (String) JniLib1747035603.cL(this, key, defaultValue, useFlag, 3250);
    }

    public final String getString(String key, String defaultValue) {
        return (String) JniLib1747035603.cL(this, key, defaultValue, 3242);
    }

    public final void remove(String key) {
        JniLib1747035603.cV(this, key, 3251);
    }

    public final boolean contains(String key) {
        return JniLib1747035603.cZ(this, key, 3252);
    }

    /**
     * The raw Map from cL is cast to Map<String, ?>, an unchecked conversion.
     */
    public final Map<String, ?> getAll() {
        return (Map) JniLib1747035603.cL(this, 3243);
    }
}
