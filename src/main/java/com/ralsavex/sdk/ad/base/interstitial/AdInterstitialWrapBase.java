/*
 * Each overridden callback runs the parent's handling first, then forwards to an
 * InterstitialAdListener if one is registered. Subclasses supply show, readiness and the video
 * flag. Video start and completion only log here and notify no listener.
 */
package com.ralsavex.sdk.ad.base.interstitial;

import com.ralsavex.sdk.ad.base.WrapADBase;

/** 插屏子平台 Wrapper：加载、就绪后 show；结果另交给 InterstitialAdListener 的加载/展示/关闭回调 */
public abstract class AdInterstitialWrapBase extends WrapADBase {

    @Override
    public abstract void showNetworkAd() throws Exception;

    @Override
    public abstract boolean realIsReady();

    public abstract boolean isVideo();

    @Override
    public void callbackAdLoadSuccess(Object info) {
        super.callbackAdLoadSuccess(info);
        // getListener can give null when no InterstitialAdListener is set, so the check skips the
        // notification instead of throwing.
        InterstitialAdListener l = getListener(InterstitialAdListener.class);
        if (l != null) l.onAdLoaded();
    }

    @Override
    public void callbackAdExposure(Object info) {
        super.callbackAdExposure(info);
        InterstitialAdListener l = getListener(InterstitialAdListener.class);
        if (l != null) l.onAdShown();
    }

    @Override
    public void callbackAdClose(Object info) {
        super.callbackAdClose(info);
        InterstitialAdListener l = getListener(InterstitialAdListener.class);
        if (l != null) l.onAdClosed();
    }

    public void callbackAdVideoStart(Object info) {
        logD("video start");
    }

    public void callbackAdVideoComplete() {
        logD("video complete");
    }
}
