/*
 * Supplies a WebViewClient whose onRenderProcessGone result, which tells WebView whether the crash
 * was handled, comes from a JniLib1747035603 call.
 */
package com.ralsavex.sdk.core.utils;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fort.andJni.JniLib1747035603;

public class RenderSafeWebViewClient extends WebViewClient {

    // Handled in the native library
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        return JniLib1747035603.cZ(this, view, detail, 150);
    }
}
