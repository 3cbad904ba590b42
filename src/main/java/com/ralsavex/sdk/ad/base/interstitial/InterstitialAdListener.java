package com.ralsavex.sdk.ad.base.interstitial;

import com.ralsavex.sdk.ad.base.AdListener;

/**
 * 插屏广告监听器
 *
 */
public interface InterstitialAdListener extends AdListener {
    /**
     * 广告加载成功
     */
    void onAdLoaded();

    /**
     * 广告关闭
     */
    void onAdClosed();

    /**
     * 广告展示
     */
    void onAdShown();

}
