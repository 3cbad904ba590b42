package com.ralsavex.sdk.ad.base.nativ;

import com.ralsavex.sdk.ad.APADIntegrationHandler;
import com.ralsavex.sdk.ad.base.AdListener;

/**
 * 信息流广告监听器
 *
 */
public interface NativeAdListener extends AdListener {
    /**
     * 原生广告的加载出错
     *
     * @param error 错误
     */
    void onAdFailed(APADIntegrationHandler nativeAdDataRef, String error);

    /**
     * 原生广告被点击时调用
     */
    void onAdClicked(APADIntegrationHandler nativeAdDataRef);

    /**
     * 原生广告曝光
     */
    void onAdImpression(APADIntegrationHandler nativeAdDataRef);

    /**
     * 原生广告点击了关闭按钮
     */
    void onAdDismissed(APADIntegrationHandler nativeAdDataRef);

    /**
     * 原生广告到期
     */
    void onAdExpired(APADIntegrationHandler nativeAdDataRef);
}
