/*
 * Subclasses supply show and readiness. Video start and end go only to a registered
 * VideoAdListener, together with getHandler(), and the info argument is not read.
 */
package com.ralsavex.sdk.ad.base.video;

import com.ralsavex.sdk.ad.base.WrapADBase;

/** 激励视频子平台 Wrapper：加载、就绪后 show；视频开始/结束另交给 VideoAdListener */
public abstract class AdVideoWrapBase extends WrapADBase {

    @Override
    public abstract void showNetworkAd() throws Exception;

    @Override
    public abstract boolean realIsReady();

    public void callbackAdVideoStart(Object info) {
        VideoAdListener l = getListener(VideoAdListener.class);
        if (l != null) l.onVideoStart(getHandler());
    }

    public void callbackAdVideoComplete(Object info) {
        VideoAdListener l = getListener(VideoAdListener.class);
        if (l != null) l.onVideoEnd(getHandler());
    }
}
