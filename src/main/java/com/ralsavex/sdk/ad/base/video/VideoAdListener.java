/*
 * Notifies when an ad's video starts and ends, each call carrying the APADIntegrationHandler of
 * that ad.
 */
package com.ralsavex.sdk.ad.base.video;

import com.ralsavex.sdk.ad.APADIntegrationHandler;
import com.ralsavex.sdk.ad.base.AdListener;

public interface VideoAdListener extends AdListener {

    /**
     * 视频播放开始
     */
    void onVideoStart(APADIntegrationHandler ad);

    /**
     * 视频播放结束
     */
    void onVideoEnd(APADIntegrationHandler ad);
}
