/*
 * Starts a third-party SDK through reflection. loadAd looks up the cached config for an ad id and
 * wraps it in a JSONObject. It then resolves a class and a six-argument method by decoded names
 * and invokes that method with the app context and fields read from the JSON by the private
 * getters. The success callback is reached only if every step before it returns without throwing.
 */
package com.ralsavex.sdk.ad.platform.apltick;

import android.content.Context;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.utils.AdConfig2;
import com.ralsavex.sdk.core.APCore;
import com.ralsavex.sdk.core.utils.RefUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.Method;
import java.util.Map;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class ApLtickSdkLoader {
    /**
     * Filled once at class initialization from Decoder2 and never reassigned.
     */
    private static final String sdkClassName;

    static {
        String decode = Decoder2.decode(new byte[]{}, new byte[]{});
        sdkClassName = decode;
    }

    @SneakyThrows
    public static void loadAd(String adId, AdInitCallback initCallback) {
        // Called for its effect only; the instance it returns is not kept.
        AdConfig2.getInstance();
        Map<String, Object> adConfig = AdConfig2.findAdInCache(adId);
        JSONObject adJson = new JSONObject(adConfig);
        Class clz = RefUtils.getClass(Decoder2.decode(new byte[]{}, new byte[]{}));
        // The parameter list must match the target exactly: Context, two Strings, a primitive int,
        // then two Strings, in the same order as the argument array built on the next line.
        Method method = RefUtils.getMethod(clz, Decoder2.decode(new byte[]{}, new byte[]{}), Context.class, String.class, String.class, Integer.TYPE, String.class, String.class);
        // If anything before this point throws, @SneakyThrows lets the exception propagate
        // unchecked, and onSuccess below is not reached.
        RefUtils.invokeMethod(clz, method, new Object[]{APCore.getContext(), getAppId(adJson), getSecret(adJson), getVersion(adJson), getKey(adJson), getToken(adJson)});
        initCallback.onSuccess();
    }

    public ApLtickSdkLoader() {
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = 1322;
        JniLib1747035603.cV(args);
    }

    private static final String getAppId(JSONObject obj) {
        return (String) JniLib1747035603.cL(obj, 1323);
    }

    private static boolean isSdkReady() {
        return JniLib1747035603.cZ(1324);
    }

    private static final String getSecret(JSONObject obj) {
        return (String) JniLib1747035603.cL(obj, 1325);
    }

    private static final String getKey(JSONObject obj) {
        return (String) JniLib1747035603.cL(obj, 1326);
    }

    /**
     * Returns a primitive int because the reflective method's fourth parameter is Integer.TYPE.
     */
    private static final int getVersion(JSONObject obj) {
        return JniLib1747035603.cI(obj, 1327);
    }

    private static final String getToken(JSONObject obj) {
        return (String) JniLib1747035603.cL(obj, 1328);
    }
}
