/*
 * Acts as the WebChromeClient for an AdWebView, passing each page-load progress report to a
 * JniLib1747035603 call.
 */
package com.ralsavex.sdk.others.views;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fort.andJni.JniLib1747035603;

final class AdWebView$2 extends WebChromeClient {
    final AdWebView adWebView;

    AdWebView$2(AdWebView adWebView) {
        this.adWebView = adWebView;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // newProgress runs from 0 to 100.
        JniLib1747035603.cV(this, view, newProgress, 4805);
    }

}
