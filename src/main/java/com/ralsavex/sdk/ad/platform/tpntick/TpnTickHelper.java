/*
 * Looks up an ad's cached JSON configuration by key, takes seven values from it and passes them,
 * with the application Context, to a class and method found by reflection, then reports success on
 * the callback. Each private getter takes the parsed JSONObject and returns one value from
 * JniLib1747035603. loadAd calls the getters in the exact order of the reflected parameter list,
 * so the getters, the parameter types and the argument array must change together.
 */
package com.ralsavex.sdk.ad.platform.tpntick;

import android.content.Context;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.ad.utils.AdConfig2;
import com.ralsavex.sdk.core.APCore;
import com.ralsavex.sdk.core.utils.RefUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public final class TpnTickHelper {
    private static final String decodedText = Decoder2.decode(new byte[]{}, new byte[]{});

    public TpnTickHelper() {
        JniLib1747035603.cV(this, 2154);
    }

    /**
     * The String getters cast the library's result, so a value of another type throws
     * ClassCastException inside loadAd.
     */
    private static final String getAppKey(JSONObject jSONObject) {
        return (String) JniLib1747035603.cL(jSONObject, 2155);
    }

    private static boolean isSdkAvailable() {
        return JniLib1747035603.cZ(2156);
    }

    private static final String getSlotId(JSONObject jSONObject) {
        return (String) JniLib1747035603.cL(jSONObject, 2157);
    }

    private static final String getPosId(JSONObject jSONObject) {
        return (String) JniLib1747035603.cL(jSONObject, 2158);
    }

    private static final int getOrientation(JSONObject jSONObject) {
        return JniLib1747035603.cI(jSONObject, 2159);
    }

    private static final String getSlotName(JSONObject jSONObject) {
        return (String) JniLib1747035603.cL(jSONObject, 2160);
    }

    private static final String getAdSource(JSONObject jSONObject) {
        return (String) JniLib1747035603.cL(jSONObject, 2161);
    }

    /**
     * Reads the cached configuration for the given key, hands its values to the SDK by reflection
     * and then reports success.
     *
     * @param adKey    The key used to find the cached configuration.
     * @param callback The callback notified once the SDK call has been made.
     */
    public static void loadAd(String adKey, AdInitCallback callback) throws JSONException {

        // Text that is not a valid JSON object makes this constructor throw JSONException, which
        // loadAd declares, and the callback is then not reached.
        JSONObject adConfig = new JSONObject(AdConfig2.getInstance().findAdInCache(adKey));

        Class<?> sdkClass = RefUtils.getClass(Decoder2.decode(new byte[]{}, new byte[]{}));
        // The lookup matches Context, three Strings, an int and two more Strings, in that order.
        // The argument array below follows the same order, with getOrientation filling the int
        // slot.
        Method method = RefUtils.getMethod(sdkClass,
                Decoder2.decode(new byte[]{}, new byte[]{}), Context.class,
                String.class, String.class, String.class, int.class, String.class, String.class);

        RefUtils.invokeMethod(sdkClass,
                method,
                new Object[]{APCore.getContext(),
                        getSlotId(adConfig),
                        getAppKey(adConfig),
                        getPosId(adConfig),
                        getOrientation(adConfig),
                        getSlotName(adConfig),
                        getAdSource(adConfig)});

        // This line is reached only when the parsing and the reflective calls above return without
        // throwing.
        callback.onSuccess();
    }
}
