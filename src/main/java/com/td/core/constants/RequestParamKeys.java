/*
 * Collects the string keys used in parameter maps. They are grouped as device and privacy fields,
 * general fields, ad content fields, negative feedback reasons, refresh settings, URLs, size
 * limits and reward settings. Each value is an exact wire name. Changing a string changes what is
 * written or read under that key, even though the Java name stays the same. Every constant is
 * static, so callers read them without INSTANCE.
 */
package com.td.core.constants;

/**
 * 请求参数键名定义
 */
public final class RequestParamKeys {
    /**
     * No other instances can be made. INSTANCE is the only one and carries no state.
     */
    private RequestParamKeys() {
    }

    public static final RequestParamKeys INSTANCE = new RequestParamKeys();

    // 通用参数键名
    public static final String keyAppVersion = "appVersion";
    /**
     * BidRequestParams fills this group from app, device, network and config data, writing each
     * value under the exact string shown.
     */
    public static final String keySdkVersion = "sdkVersion";
    public static final String keyUa = "ua";
    public static final String keyLat = "lat";
    public static final String keyLon = "lon";
    public static final String keyCountry = "country";
    public static final String keyRegion = "region";
    public static final String keyDnt = "dnt";
    public static final String keyLmt = "lmt";
    public static final String keyIp = "ip";
    public static final String keyIpv6 = "ipv6";
    /**
     * BidRequestParams stores 1 here for tablets and 4 for other devices.
     */
    public static final String keyDeviceType = "devicetype";
    public static final String keyMake = "make";
    public static final String keyModel = "model";
    public static final String keyOs = "os";
    public static final String keyOsv = "osv";
    public static final String keyHwv = "hwv";
    /**
     * BidRequestParams puts screen height under h and screen width under w.
     */
    public static final String keyH = "h";
    public static final String keyW = "w";
    public static final String keyPpi = "ppi";
    public static final String keyPxratio = "pxratio";
    public static final String keyJs = "js";
    public static final String keyGeofetch = "geofetch";
    public static final String keyFlashver = "flashver";
    public static final String keyLanguage = "language";
    public static final String keyCarrier = "carrier";
    public static final String keyMccmnc = "mccmnc";
    public static final String keyConnectionType = "connectiontype";
    /**
     * BidRequestParams rewrites ifa and dpid on every call, not only on the first build. Both hold
     * empty strings unless all three privacy flags are on.
     */
    public static final String keyIfa = "ifa";
    public static final String keyDid = "did";
    public static final String keyDpid = "dpid";
    public static final String keyMac = "mac";
    public static final String keyGdpr = "gdpr";
    /**
     * The COPPA flag is stored under the string coopa as spelled here. Anything reading it must
     * use this exact value, not a corrected spelling.
     */
    public static final String keyCoopa = "coopa";
    /**
     * Holds a four-character string whose third character is Y or N depending on the CCPA flag.
     */
    public static final String keyUsPrivacy = "us_privacy";
    
    public static final String keyCode = "code";
    public static final String keyMessage = "message";
    public static final String keyData = "data";
    public static final String keyUserId = "userId";
    public static final String keyEventType = "eventType";
    public static final String keyApplicationId = "applicationId";
    public static final String keyTimestamp = "timestamp";
    public static final String keyPlacementId = "placementId";
    public static final String keyRequestId = "requestId";
    public static final String keyPrice = "price";
    public static final String keyRs = "rs";
    
    /**
     * The value bidid is lower-case, and so are imptrackers and clicktrackers, while their
     * neighbours are camelCase. Only the string values must match the data, not the Java names.
     */
    public static final String keyBidId = "bidid";
    public static final String keyId = "id";
    public static final String keyAdm = "adm";
    public static final String keyTitle = "title";
    public static final String keyDescription = "description";
    public static final String keyImageWidth = "imageWidth";
    public static final String keyImageHeight = "imageHeight";
    public static final String keyImageUrl = "imageUrl";
    public static final String keyIconUrl = "iconUrl";
    public static final String keyAdUnitWidth = "adUnitWidth";
    public static final String keyAdUnitHeight = "adUnitHeight";
    public static final String keyCtaText = "ctaText";
    public static final String keyRating = "rating";
    public static final String keyVideoVast = "videoVast";
    public static final String keyImpTrackers = "imptrackers";
    public static final String keyClickTrackers = "clicktrackers";
    public static final String keyClickUrl = "clickUrl";
    
    // 负反馈参数键名
    public static final String keyNotPlaying = "notPlaying";
    public static final String keySoundProblems = "soundProblems";
    public static final String keyMisleading = "misleading";
    public static final String keyFraud = "fraud";
    
    public static final String keyAutoRefresh = "autoRefresh";
    public static final String keyRefreshPacing = "refreshPacing";
    
    // URL配置
    public static final String keyBidUrl = "bidUrl";
    public static final String keyCrashReportUrl = "crashReportUrl";
    public static final String keyFeedBackReportUrl = "feedBackReportUrl";
    public static final String keyEventReportUrl = "eventReportUrl";
    public static final String keyRewardCallbackUrl = "rewardCallbackUrl";
    
    /**
     * imageHighMin and imageHigh spell height as High and are separate keys from imageHeight. Keep
     * the strings exactly as written.
     */
    public static final String keyImageWidthMin = "imageWidthMin";
    public static final String keyImageHighMin = "imageHighMin";
    public static final String keyImageHigh = "imageHigh";
    public static final String keyCreativeWidth = "creativeWidth";
    public static final String keyCreativeHeight = "creativeHeight";
    
    public static final String keyRewardName = "rewardName";
    public static final String keyRewardNumber = "rewardNumber";
    public static final String keyIsServerCallback = "isServerCallback";
    public static final String keyAdCacheTime = "adCacheTime";
    public static final String keyFallback = "fallback";
}
