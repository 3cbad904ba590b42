/*
 * Callback pair telling a listener that an ad became ready or was closed.
 */
package com.ralsavex.sdk.ad;

/**
 * 接口回调
 *
 */
public interface APADListener {

    void onReady();

    void onClose();
}
