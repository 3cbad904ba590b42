/*
 * Reports whether an ad platform finished initializing, with a reason string on failure.
 */
package com.ralsavex.sdk.ad.base;

/**
 * <p>广告平台初始化回调</p>
 */
public interface AdInitCallback {
    public void onSuccess();
    public void onFailure(String reason);
}
