// Small working replacement for the ThinkingData analytics client (not served by any registry): the static face
// that works on the instance made by init(). Calls before init() do nothing. Only the members the code calls.
package cn.thinkingdata.analytics;

import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public final class TDAnalytics {
    public interface DynamicSuperPropertiesProvider {
        JSONObject getDynamicSuperProperties();
    }

    public static final Map<String, ThinkingAnalyticsSDK> sInstances = new HashMap<>();
    private static ThinkingAnalyticsSDK defaultInstance;
    static boolean logEnabled;

    private TDAnalytics() {}

    public static synchronized void init(TDConfig config) {
        ThinkingAnalyticsSDK sdk = sInstances.get(config.name);
        if (sdk == null) {
            sdk = new ThinkingAnalyticsSDK(config);
            sInstances.put(config.name, sdk);
        }
        defaultInstance = sdk;
    }

    /**
     * In this stub enableLog only stores the flag and prints nothing itself, unlike the real
     * client, which turns its log output on or off.
     */
    public static void enableLog(boolean enable) {
        logEnabled = enable;
    }

    public static void login(String accountId) {
        if (defaultInstance != null) defaultInstance.login(accountId);
    }

    public static String getDistinctId() {
        return defaultInstance != null ? defaultInstance.getDistinctId() : null;
    }

    public static void calibrateTime(long timestamp) {
        ThinkingAnalyticsSDK.timeOffset = timestamp - System.currentTimeMillis();
    }

    public static void setSuperProperties(JSONObject properties) {
        if (defaultInstance != null) defaultInstance.setSuperProperties(properties);
    }

    public static void setDynamicSuperProperties(DynamicSuperPropertiesProvider provider) {
        if (defaultInstance != null) defaultInstance.dynamicProvider = provider;
    }

    /**
     * In this stub the auto-track types are only stored on the default instance, and nothing
     * starts tracking, unlike the real client, which begins sending the chosen automatic events.
     */
    public static void enableAutoTrack(int types) {
        if (defaultInstance != null) defaultInstance.autoTrackTypes = types;
    }
}
