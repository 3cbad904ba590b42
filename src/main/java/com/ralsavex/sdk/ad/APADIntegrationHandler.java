/*
 * Holds one network's placement, bid response and settings within an ad slot, plus the wrapper
 * that loads it and that wrapper's load state. WrapADBase.load and its callbacks write both of
 * these. isReady needs a wrapper and that wrapper's own readiness.
 */
package com.ralsavex.sdk.ad;

import com.ralsavex.sdk.ad.base.WrapADBase;

import java.util.HashMap;

/**
 * 一个广告位下的一个平台广告实例：持有平台 Wrapper 及其加载状态。
 */
public final class APADIntegrationHandler {

    public enum APIntegrationLoadState {
        LOADING, LOADED, DONE, FAILED, TIMEOUT
    }

    public static final class Info {
        public int order;
    }

    public final String placementId;
    public final String version;
    public final String bidResponse;
    public final HashMap params;
    public final APADIntegrationGroup.APADIntegrationSettings settings;
    public final Info info = new Info();
    public WrapADBase ad;
    public APIntegrationLoadState loadState;

    public APADIntegrationHandler(String placementId, String version, String bidResponse, HashMap params,
                                  APADIntegrationGroup.APADIntegrationSettings settings) {
        this.placementId = placementId;
        this.version = version;
        this.bidResponse = bidResponse;
        this.params = params;
        this.settings = settings;
    }

    public boolean isReady() {
        return ad != null && ad.isReady();
    }

    /**
     * The copy shares the version, bid response, params map and settings, and keeps the order, but
     * it starts with no wrapper and no load state.
     */
    public APADIntegrationHandler copyWith(String placementId) {
        APADIntegrationHandler copy = new APADIntegrationHandler(placementId, version, bidResponse, params, settings);
        copy.info.order = info.order;
        return copy;
    }
}
