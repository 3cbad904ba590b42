package com.td.nativead;

import com.td.out.TDNativeEventListener;

/**
 * Adds two callbacks to TDNativeEventListener, and implementers must provide both.
 */
public interface NativeAdEventListener extends TDNativeEventListener {
    /**
     * Callback when ad is shown for not first time
     */
    void onAdNotFirstTimeShow();
    /**
     * Callback when ad is not fully shown
     */
    void onAdNotFullyShow();
}
