/*
 * Wraps one network's ad SDK behind a fixed flow. load stores its inputs, marks the handler
 * LOADING, points the handler at this wrapper and then calls initSdk; createNetworkAd and
 * loadNetworkAd run only after init succeeds. The network's results come back through the callback
 * methods, which set the handler's load state and forward to the listener with the handler as the
 * argument. The loaded flag is cleared at each load and set only by a load success, and together
 * with realIsReady it gates isReady. Both load and show failures end in listener.onError.
 */
package com.ralsavex.sdk.ad.base;

import android.content.Context;

import com.ralsavex.sdk.ad.APADIntegrationHandler;
import com.ralsavex.sdk.core.utils.LogUtils;
import com.ralsavex.sdk.others.info.DeviceInfo;

/**
 * 子平台广告 Wrapper 的公共基类：load 依次初始化平台 SDK、创建并加载平台广告；
 * 平台的各种结果经 callback* 交给监听器（参数为本 Wrapper 所在的 handler），并记入 handler 的加载状态。
 */
public abstract class WrapADBase {

    /**
     * getClass gives the runtime subclass, so each wrapper logs under its own class name.
     */
    public final String TAG = getClass().getSimpleName();

    private String platformName;
    private DeviceInfo dynamicConfig;
    private Context context;
    private String placementId;
    private AdListener listener;
    private APADIntegrationHandler handler;
    private boolean mute;
    private boolean loaded;

    public abstract void initSdk(String appId, String appKey, AdInitCallback callback);

    public abstract void createNetworkAd(AdLoadParams params) throws Exception;

    public abstract void loadNetworkAd() throws Exception;

    public void onDestroy() throws Exception {
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setDynamicConfig(DeviceInfo dynamicConfig) {
        this.dynamicConfig = dynamicConfig;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public Context getContext() {
        return context;
    }

    public String getPlacementId() {
        return placementId;
    }

    /** 平台广告是否可展示；插屏与激励视频由平台回答 */
    public boolean realIsReady() {
        // Always true here; a subclass that can ask its network overrides it.
        return true;
    }

    public boolean isReady() {
        return loaded && realIsReady();
    }

    public void showNetworkAd() throws Exception {
    }

    /**
     * Any throwable from showNetworkAd becomes a show failure instead of escaping.
     */
    public void show() {
        try {
            showNetworkAd();
        } catch (Throwable e) {
            callbackAdExposureFailed(String.valueOf(e));
        }
    }

    public void load(Context context, String appId, String appKey, String placementId, AdLoadParams params,
                     APADIntegrationHandler handler, AdListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.handler = handler;
        this.listener = listener;
        // Cleared first, so a wrapper that is being reloaded is not ready until the new load
        // succeeds.
        this.loaded = false;
        if (handler != null) {
            handler.ad = this;
            handler.loadState = APADIntegrationHandler.APIntegrationLoadState.LOADING;
        }
        initSdk(appId, appKey, new AdInitCallback() {
            @Override
            public void onSuccess() {
                try {
                    createNetworkAd(params);
                    loadNetworkAd();
                } catch (Throwable e) {
                    // An exception from either step reports a load failure with fromNetwork set to
                    // false.
                    callbackAdRequestOrLoadFailed(null, String.valueOf(e), false);
                }
            }

            @Override
            public void onFailure(String reason) {
                callbackAdRequestOrLoadFailed(null, reason, false);
            }
        });
    }

    public void destroy() {
        try {
            // A failing onDestroy is only logged, and the handler is still marked DONE.
            onDestroy();
        } catch (Throwable e) {
            LogUtils.w(TAG, String.valueOf(e));
        }
        if (handler != null) {
            handler.loadState = APADIntegrationHandler.APIntegrationLoadState.DONE;
        }
    }

    /** 监听器若也是给定的类型（插屏、开屏、视频等），按该类型返回，否则 null */
    protected <T> T getListener(Class<T> type) {
        // A null listener is an instance of no type, so the result is null.
        return type.isInstance(listener) ? type.cast(listener) : null;
    }

    protected APADIntegrationHandler getHandler() {
        return handler;
    }

    public void callbackThirdAdFillAndStartLoad(Object info) {
        logD("fill, load started");
    }

    /**
     * A fill-and-load success is handled exactly as a load success.
     */
    public void callbackThirdAdFillAndLoadSuccess(Object info) {
        callbackAdLoadSuccess(info);
    }

    public void callbackAdLoadSuccess(Object info) {
        loaded = true;
        if (handler != null) {
            handler.loadState = APADIntegrationHandler.APIntegrationLoadState.LOADED;
        }
        if (listener != null) listener.onSuccess(handler);
    }

    public void callbackAdRequestOrLoadFailed(Object info, String error, boolean fromNetwork) {
        // loaded is left as it was, since load has already cleared it.
        logE("load failed: %s", error);
        if (handler != null) {
            handler.loadState = APADIntegrationHandler.APIntegrationLoadState.FAILED;
        }
        if (listener != null) listener.onError(handler);
    }

    public void callbackAdClicked(Object info) {
        // With no listener, each callback from here on does nothing, and none of them touch the
        // load state.
        if (listener != null) listener.onClick(handler);
    }

    public void callbackAdClose(Object info) {
        if (listener != null) listener.onClose(handler);
    }

    public void callbackAdExposure(Object info) {
        if (listener != null) listener.onExpose(handler);
    }

    public void callbackAdExposureFailed(String error) {
        logE("show failed: %s", error);
        if (listener != null) listener.onError(handler);
    }

    public void callbackApplicationWillEnterBackground() {
        logI("application will enter background");
    }

    public void reportAdRender(Object info) {
        if (listener != null) listener.onShow(handler);
    }

    public void logD(String format, Object... args) {
        LogUtils.d(TAG, format(format, args));
    }

    public void logI(String format, Object... args) {
        LogUtils.i(TAG, format(format, args));
    }

    public void logE(String format, Object... args) {
        LogUtils.e(TAG, format(format, args));
    }

    private static String format(String format, Object... args) {
        // With no arguments the text is returned as it is, so a lone % in it cannot throw;
        // otherwise logE("load failed: %s", "timeout") yields "load failed: timeout".
        return args == null || args.length == 0 ? format : String.format(format, args);
    }
}
