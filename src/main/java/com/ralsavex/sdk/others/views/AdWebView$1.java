/*
 * Acts as the WebViewClient for an AdWebView, handing every URL-loading decision to a
 * JniLib1747035603 call.
 */
package com.ralsavex.sdk.others.views;

import android.webkit.WebView;

import com.ralsavex.sdk.core.utils.RenderSafeWebViewClient;
import com.fort.andJni.JniLib1747035603;

final class AdWebView$1 extends RenderSafeWebViewClient {
    final AdWebView adWebView;

    AdWebView$1(AdWebView adWebView) {
        this.adWebView = adWebView;
    }

    /**
     * Returning true keeps the WebView from loading url itself.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        return JniLib1747035603.cZ(this, view, url, 4804);
    }
}
