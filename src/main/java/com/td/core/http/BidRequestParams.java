/*
 * Builds the default parameter map for bid requests from app, device, network and privacy config
 * data, and merges caller extras on top. getDefaultParams computes every value once into a static
 * cache. On later calls it only refreshes ifa, dpid and the three privacy flags from the current
 * TDConfig. Callers always get a new HashMap copy, so their edits never reach the cache.
 * mergeParams and createForApplication add extra keys, and extras win when keys clash.
 */
package com.td.core.http;

import com.td.common.tools.NetworkTypeUtil;
import com.td.common.utils.AppInfo;
import com.td.common.utils.DeviceIds;
import com.td.core.TDConfig;
import com.td.core.TDSDK;
import com.td.core.constants.RequestParamKeys;
import com.td.core.context.AppContext;

import java.util.HashMap;
import java.util.Map;

/**
 * 竞价请求参数构建器
 * 提供应用信息和设备数据的获取逻辑
 */
public final class BidRequestParams {
    private BidRequestParams() {
    }

    /**
     * The map is built on the first call and reused afterwards. Later calls do not recompute app,
     * device or network values; identifiers and privacy flags are refreshed on each call.
     */
    private static Map<String, Object> cachedParams;

    public static final BidRequestParams INSTANCE = new BidRequestParams();

    /**
     * 获取带默认参数的 Map
     */
    public final Map<String, Object> getDefaultParams() {
        // addIfa needs all three flags to be true, and a missing config counts as all false. E.g.
        // GDPR and COPPA on with CCPA off gives empty ifa and dpid.
        boolean addIfa;
        TDConfig config = TDSDK.INSTANCE.getTDConfig();
        if (config != null && config.getCCPA() && config.getCOPPA() && config.getGDPR()) {
            addIfa = true;
        } else {
            addIfa = false;
        }
        if (cachedParams != null) {
            // On cached calls ifa, dpid and the privacy flags are refreshed from the current config.
            cachedParams.put(RequestParamKeys.keyIfa, addIfa ? DeviceIds.INSTANCE.getAdvertisingId(AppContext.INSTANCE.getContext()) : "");
            cachedParams.put(RequestParamKeys.keyDpid, addIfa ? DeviceIds.INSTANCE.getDeviceId(AppContext.INSTANCE.getContext()) : "");
            cachedParams.put(RequestParamKeys.keyGdpr, config != null && config.getGDPR() ? 1 : 0);
            cachedParams.put(RequestParamKeys.keyCoopa, config != null && config.getCOPPA() ? 1 : 0);
            // Gives 1YYY when CCPA is on and 1YNY when it is off or no config exists.
            cachedParams.put(RequestParamKeys.keyUsPrivacy,
                    "1Y" + (config != null && config.getCCPA() ? "Y" : "N") + "Y");
            // A copy, so a caller that adds keys such as applicationId leaves the cache unchanged.
            return new HashMap<>(cachedParams);
        }
        Map<String, Object> params = new HashMap<>();

        // 应用信息
        params.put(RequestParamKeys.keyAppVersion, AppInfo.INSTANCE.getAppVersion(AppContext.INSTANCE.getContext()));
        // sdkVersion is stored as a fixed integer, not a string.
        params.put(RequestParamKeys.keySdkVersion, 2103);
        params.put(RequestParamKeys.keyUa, DeviceIds.INSTANCE.getUserAgent(AppContext.INSTANCE.getContext()));

        // 地理信息
        params.put(RequestParamKeys.keyLat, null);
        params.put(RequestParamKeys.keyLon, null);
        params.put(RequestParamKeys.keyCountry, DeviceIds.INSTANCE.getCountry(AppContext.INSTANCE.getContext()));
        params.put(RequestParamKeys.keyRegion, "");

        // 隐私设置
        params.put(RequestParamKeys.keyDnt, 0);
        params.put(RequestParamKeys.keyLmt, 0);

        // 网络信息
        params.put(RequestParamKeys.keyIp, DeviceIds.INSTANCE.getIpAddress());
        params.put(RequestParamKeys.keyIpv6, DeviceIds.INSTANCE.getIpv6Address());

        // 设备信息
        params.put(RequestParamKeys.keyDeviceType,
                DeviceIds.INSTANCE.isTablet(AppContext.INSTANCE.getContext()) ? 1 : 4);
        params.put(RequestParamKeys.keyMake, DeviceIds.INSTANCE.getManufacturer());
        params.put(RequestParamKeys.keyModel, DeviceIds.INSTANCE.getModel());
        params.put(RequestParamKeys.keyOs, "android");
        params.put(RequestParamKeys.keyOsv, DeviceIds.INSTANCE.getOsVersion());
        params.put(RequestParamKeys.keyHwv, "");
        params.put(RequestParamKeys.keyH, DeviceIds.INSTANCE.getScreenHeight(AppContext.INSTANCE.getContext()));
        params.put(RequestParamKeys.keyW, DeviceIds.INSTANCE.getScreenWidth(AppContext.INSTANCE.getContext()));
        params.put(RequestParamKeys.keyPpi, DeviceIds.INSTANCE.getScreenPpi(AppContext.INSTANCE.getContext()));
        params.put(RequestParamKeys.keyPxratio, DeviceIds.INSTANCE.getPixelRatio(AppContext.INSTANCE.getContext()));

        params.put(RequestParamKeys.keyJs, 1);
        // geofetch holds the string "0", while js and flashver hold integers, so consumers see
        // different value types.
        params.put(RequestParamKeys.keyGeofetch, "0");
        params.put(RequestParamKeys.keyFlashver, 0);
        params.put(RequestParamKeys.keyLanguage, DeviceIds.INSTANCE.getLanguage(AppContext.INSTANCE.getContext()));

        // 运营商信息，暂不采集，置空
        params.put(RequestParamKeys.keyCarrier, "");
        params.put(RequestParamKeys.keyMccmnc, "");
        params.put(RequestParamKeys.keyConnectionType,
                NetworkTypeUtil.getNetworkType(AppContext.INSTANCE.getContext()));

        // 标识符，仅在 CCPA、COPPA、GDPR 均开启时填充
        params.put(RequestParamKeys.keyIfa, addIfa ? DeviceIds.INSTANCE.getAdvertisingId(AppContext.INSTANCE.getContext()) : "");
        params.put(RequestParamKeys.keyDid, "");
        params.put(RequestParamKeys.keyDpid, addIfa ? DeviceIds.INSTANCE.getDeviceId(AppContext.INSTANCE.getContext()) : "");
        params.put(RequestParamKeys.keyMac, "");

        // 隐私标志
        TDConfig gdprConfig = TDSDK.INSTANCE.getTDConfig();
        params.put(RequestParamKeys.keyGdpr, gdprConfig != null && gdprConfig.getGDPR() ? 1 : 0);
        TDConfig coppaConfig = TDSDK.INSTANCE.getTDConfig();
        params.put(RequestParamKeys.keyCoopa, coppaConfig != null && coppaConfig.getCOPPA() ? 1 : 0);
        TDConfig ccpaConfig = TDSDK.INSTANCE.getTDConfig();
        params.put(RequestParamKeys.keyUsPrivacy,
                "1Y" + (ccpaConfig != null && ccpaConfig.getCCPA() ? "Y" : "N") + "Y");

        // Stored before the copy is returned, so the next call takes the refresh branch.
        cachedParams = params;
        return new HashMap<>(params);
    }

    /**
     * 合并额外参数到默认参数
     */
    public final Map<String, Object> mergeParams(Map<String, ?> extraParams) {
        // Starts from a new copy of the defaults and overwrites them with extras on key clashes.
        // Null extras return the defaults alone.
        Map<String, Object> defaultParams = getDefaultParams();
        if (extraParams != null) {
            for (Map.Entry<String, ?> entry : extraParams.entrySet()) {
                defaultParams.put(entry.getKey(), entry.getValue());
            }
        }
        return defaultParams;
    }

    /**
     * 创建带 applicationId 的请求参数
     */
    public final Map<String, Object> createForApplication(int appId) {
        // E.g. appId 42 yields the full default map plus applicationId=42, computed through
        // mergeParams.
        Map<String, Object> param = new HashMap<>();
        param.put(RequestParamKeys.keyApplicationId, appId);
        return mergeParams(param);
    }
}
