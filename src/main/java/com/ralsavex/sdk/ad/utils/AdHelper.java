/*
 * Holds three public decoded string constants and a log tag. It also has private static saveValue
 * and loadValue, which take a Context, a key and a value or default and pass them to
 * JniLib1747035603. The public constructor likewise hands the new instance to JniLib1747035603.cV.
 */
package com.ralsavex.sdk.ad.utils;

import android.content.Context;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

public final class AdHelper {

    public static final String SDK_NAME = Decoder2.decode(new byte[]{}, new byte[]{});
    public static final String VERSION_KEY = Decoder2.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_NAME = Decoder2.decode(new byte[]{}, new byte[]{});

    private static final String LOG_TAG = Decoder2.decode(new byte[]{}, new byte[]{});

    public AdHelper() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 2386;
        JniLib1747035603.cV(os);
    }

    private static void saveValue(Context ctx, String key, String value) {
        JniLib1747035603.cV(ctx, key, value, 2387);
    }

    /**
     * The returned String is cast from the result of JniLib1747035603.cL.
     */
    private static String loadValue(Context ctx, String key, String defaultValue) {
        return (String) JniLib1747035603.cL(ctx, key, defaultValue, 2388);
    }
}
