/*
 * Subclasses implement the real* methods that read a platform native ad's texts, images, video
 * flag and video controller. The base keeps the host's view binder and wraps binding, so any
 * throwable from realBindAdToView becomes an exposure failure rather than reaching the caller. The
 * real* getters are not wrapped and still throw to whoever calls them.
 */
package com.ralsavex.sdk.ad.base.nativ;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ralsavex.sdk.ad.nativ.APAdNativeAdContainer;
import com.ralsavex.sdk.ad.nativ.APNativeVideoController;
import com.ralsavex.sdk.ad.base.WrapADBase;

import java.util.List;

/** 原生子平台 Wrapper：加载后取素材，并把平台广告绑定到宿主容器（视图 id 由 APNativeViewBinder 给出） */
public abstract class AdNativeWrapBase extends WrapADBase {

    /**
     * Null until setViewBinder is called; getViewBinder returns whatever was last set.
     */
    private APNativeViewBinder viewBinder;

    /**
     * clickableViews is passed through unchanged, and the subclass decides what to do with it.
     */
    public abstract void realBindAdToView(APAdNativeAdContainer container, List<View> clickableViews) throws Exception;

    public abstract String realGetTitle() throws Exception;

    public abstract String realGetDesc() throws Exception;

    public abstract String realGetActionText() throws Exception;

    public abstract String realGetIconUrl() throws Exception;

    public abstract String realGetImageUrl() throws Exception;

    public abstract Drawable realGetIcon() throws Exception;

    public abstract Drawable realGetScreenshot() throws Exception;

    public abstract boolean realIsVideoADType() throws Exception;

    public abstract APNativeVideoController realGetVideoController() throws Exception;

    public void setViewBinder(APNativeViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    public APNativeViewBinder getViewBinder() {
        return viewBinder;
    }

    public void bindAdToView(APAdNativeAdContainer container, List<View> clickableViews) {
        try {
            realBindAdToView(container, clickableViews);
        } catch (Throwable e) {
            callbackAdExposureFailed(String.valueOf(e));
        }
    }
}
