/*
 * Splash base that adds the platform view to a host container, asks the platform to show, and then
 * by default starts a 5 s countdown ticking once a second. Timer ticks go to a SplashAdListener as
 * countdown callbacks. The timer's finish, like a skip, cancels the timer and reports the ad
 * closed with the shared ViewInfo. A subclass can turn off the automatic start and drive
 * startTimer, pauseTimer and resumeTimer itself.
 */
package com.ralsavex.sdk.ad.base.splash;

import android.view.View;
import android.view.ViewGroup;

import com.ralsavex.sdk.ad.api.ViewInfo;
import com.ralsavex.sdk.ad.base.WrapADBase;
import com.ralsavex.sdk.ad.utils.CountTimer;

/**
 * 开屏子平台 Wrapper：show 把平台视图放进宿主容器并展示；开屏倒计时每秒回调剩余时间，
 * 倒计时结束或跳过即关闭开屏。
 */
public abstract class AdSplashWrapBase extends WrapADBase {

    /**
     * With these values the listener hears 5000 at once, then 4000, 3000, 2000 and 1000, and the
     * step after that ends in onFinish instead of a tick at 0.
     */
    public static final long SPLASH_MILLIS = 5000L;
    public static final long TICK_MILLIS = 1000L;

    public boolean isClicked;

    private final CountTimer timer = new CountTimer();
    private final ViewInfo viewInfo = new ViewInfo();

    public AdSplashWrapBase() {
        // The timer's ticks go to callbackAdTick, and its finish goes to onSplashTickComplete,
        // which the skip path shares.
        timer.listener = new CountTimer.CountTimerListener() {
            @Override
            public void onTick(long millisLeft) {
                callbackAdTick(millisLeft);
            }

            @Override
            public void onFinish() {
                onSplashTickComplete();
            }
        };
    }

    @Override
    public abstract void showNetworkAd() throws Exception;

    public abstract View getAdView() throws Exception;

    public void onSplashTickSkip() {
        onSplashTickComplete();
    }

    public boolean allowSplashTickToAutomaticRegistration() {
        return true;
    }

    public void show(ViewGroup container) {
        try {
            // The view is added before showNetworkAd, and a null view is skipped quietly. An
            // exception from either call lands in the catch before the timer is started.
            View adView = getAdView();
            if (adView != null) container.addView(adView);
            showNetworkAd();
            if (allowSplashTickToAutomaticRegistration()) startTimer();
        } catch (Throwable e) {
            callbackAdExposureFailed(String.valueOf(e));
        }
    }

    public void skip() {
        onSplashTickSkip();
    }

    public ViewInfo getViewInfo() {
        return viewInfo;
    }

    public void startTimer() {
        timer.start(SPLASH_MILLIS, TICK_MILLIS);
    }

    public void pauseTimer() {
        timer.pause();
    }

    public void resumeTimer() {
        timer.resume();
    }

    /**
     * Reports only the timer's paused flag. It reads false again after any cancel, since cancel
     * clears it.
     */
    public boolean isPause() {
        return timer.isPaused();
    }

    public void onSplashTickComplete() {
        // Cancelling first stops any pending tick before the close is reported, whether the end
        // came from a skip or from the timer's finish.
        timer.cancel();
        callbackAdClose(getViewInfo());
    }

    public void callbackAdTick(long millisLeft) {
        SplashAdListener l = getListener(SplashAdListener.class);
        if (l != null) l.onCountdownTick(millisLeft);
    }

    /**
     * selfRendered is ignored. The base exposure handling runs first, then the listener gets
     * onAdShown with the handler.
     */
    public void callbackAdExposure(Object info, boolean selfRendered) {
        callbackAdExposure(info);
        SplashAdListener l = getListener(SplashAdListener.class);
        if (l != null) l.onAdShown(getHandler());
    }

    @Override
    public void callbackAdLoadSuccess(Object info) {
        super.callbackAdLoadSuccess(info);
        SplashAdListener l = getListener(SplashAdListener.class);
        if (l != null) l.onAdLoaded();
    }

    @Override
    public void callbackAdClose(Object info) {
        super.callbackAdClose(info);
        SplashAdListener l = getListener(SplashAdListener.class);
        if (l != null) l.onAdDismissed();
    }
}
