/*
 * Non-instantiable holder of VideoListener, an interface with no methods.
 */
package com.ralsavex.sdk.ad.api;

/** 自有广告的视频控制 */
public final class APIADVideoController {

    private APIADVideoController() {
    }

    public interface VideoListener {
    }
}
