/*
 * Receives events as a splash ad goes from loaded to shown to gone; while it is on screen, the
 * remaining countdown time arrives in milliseconds.
 */
package com.ralsavex.sdk.ad.base.splash;

import com.ralsavex.sdk.ad.APADIntegrationHandler;
import com.ralsavex.sdk.ad.base.AdListener;

/**
 * 开屏广告展示过程中的事件监听器
 *
 */
public interface SplashAdListener extends AdListener {

    /**
     * 开屏页加载成功
     */
    void onAdLoaded();


    /**
     * 开屏页消失
     *
     */
    @Deprecated
    void onAdDismissed();

    void onAdShown(APADIntegrationHandler app);

    /**
     * 开屏倒计时
     *
     * @param millisUntilFinished 广告剩余时间
     */
    void onCountdownTick(long millisUntilFinished);
}
