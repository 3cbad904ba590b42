package com.ralsavex.sdk.others.integration;

import com.ralsavex.sdk.ad.APADIntegrationHandler;
import com.ralsavex.sdk.ad.APAdType;
import com.ralsavex.sdk.core.utils.CoreUtils;
import com.ralsavex.sdk.core.utils.LogUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.ralsavex.sdk.others.config.ApiConstants;
import com.fort.andJni.JniLib1747035603;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class AdIntegrationHelper {
    private static final String TAG = Decoder2.decode(new byte[]{}, new byte[]{});

    private static final List<String> interstitialKeys = Arrays.asList(ApiConstants.formatX, ApiConstants.formatT);
    private static final List<String> bannerKeys = Arrays.asList(ApiConstants.formatY, ApiConstants.formatUpperA, ApiConstants.formatT);
    private static final List<String> splashKeys = Arrays.asList(ApiConstants.formatX);
    private static final List<String> rewardKeys = Arrays.asList(ApiConstants.formatX);
    private static final List<String> nativeKeys = Arrays.asList(ApiConstants.formatX);
    private static final List<String> feedKeys = Arrays.asList(ApiConstants.formatY);
    private static final List<String> drawKeys = Arrays.asList(ApiConstants.formatX, ApiConstants.formatY, ApiConstants.formatU);

    /** placement -> (ad key -> ready flag) */
    static final Map<String, Map<String, Boolean>> sessionFlags = new HashMap<>();

    // Constructor and most methods run in native code.
    public AdIntegrationHelper() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 4865;
        JniLib1747035603.cV(os);
    }


    public static void release() {
        JniLib1747035603.cV(4866);
    }


    public static void register(APADIntegrationHandler callback, String placementId) {
        JniLib1747035603.cV(callback, placementId, 4867);
    }

    public static void unregister(String placementId) {
        JniLib1747035603.cV(placementId, 4868);
    }


    public static boolean canShow(APADIntegrationHandler callback, APAdType type) {
        return JniLib1747035603.cZ(callback, type, 4869);
    }

    public static boolean isPlacementReady(String placementId, String adKey) {
        try {
            Map<String, Boolean> val = sessionFlags.get(placementId);
            if (val != null) {
                LogUtils.d(TAG, Decoder2.decode(new byte[]{}, new byte[]{}) +
                                                    Boolean.TRUE.equals(val.get(adKey)) +
                                                    Decoder2.decode(new byte[]{}, new byte[]{}) +
                                                    isBlocked());
                if (Boolean.TRUE.equals(val.get(adKey))
                        && isBlocked() == false
                ) {
                    return true;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    public static void markReady(String placementId, String adKey) {
        try {
            Map<String, Boolean> val = sessionFlags.get(placementId);
            if (val != null && val.containsKey(adKey)) {
                val.put(adKey, true);
            }
        } catch (Exception e) {

        }
    }


    public static void resetPlacement(String placementId, String adKey) {
        try {
            Map<String, Boolean> val = sessionFlags.get(placementId);
            if (val == null) {
                val = new HashMap<>();
            }
            val.put(adKey, false);
            sessionFlags.put(placementId, val);
        } catch (Exception e) {

        }
    }

    static void sendLoadRequest(String key, String value, String adType, String placement) {
        CoreUtils.request(Decoder2.decode(new byte[]{}, new byte[]{}),
                CoreUtils.buildMap(new String[]{},
                new Object[]{key, value, adType, new JSONObject()}), new LoadCallback(adType, placement));
    }

    public static boolean isLoaded(String placementId, String adKey) {
        return JniLib1747035603.cZ(placementId, adKey, 4870);
    }

    public static void reset() {
        JniLib1747035603.cV(4871);
    }

    private static void logRequest(String extraKey, String value, String action, String adKey) {
        JniLib1747035603.cV(extraKey, value, action, adKey, 4872);
    }

    private static boolean isBlocked() {
        return JniLib1747035603.cZ(4873);
    }

}
