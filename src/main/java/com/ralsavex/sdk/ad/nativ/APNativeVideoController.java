/*
 * Returned by the native wrapper's realGetVideoController; play takes the mute choice as an
 * argument.
 */
package com.ralsavex.sdk.ad.nativ;

import android.view.View;

/** 原生视频广告的控制 */
public interface APNativeVideoController {
    View getVideoView();

    void mute();

    void unmute();

    void pause();

    void play(boolean mute);
}
