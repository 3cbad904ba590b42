/*
 * Applies a fixed set of WebSettings to a WebView: JavaScript and DOM storage on, mixed content
 * and file access off, a wide viewport with overview mode, and no zoom. The constructor only
 * passes this and 3326 to JniLib1747035603.cV.
 */
package com.ralsavex.sdk.core.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fort.andJni.JniLib1747035603;

public final class WebViewUtils {
    /**
     * Configure WebView: Enable JS, disable file access and zoom.
     *
     * @param webView The WebView to be configured.
     */
    public static void configureWebView(final WebView webView) {
        // A null webView, or any settings call that throws, is swallowed, and settings applied
        // before the failure stay in place.
        try {
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // MIXED_CONTENT_NEVER_ALLOW stops a secure page from loading insecure subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            
            // Disable file access (prevent file:// scheme access)
            webSettings.setAllowFileAccess(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            
            webSettings.setSavePassword(false);
            // Overview mode with a wide viewport zooms the page out to fit the WebView's width
            // when the page sets no viewport of its own.
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setBlockNetworkImage(false);
            
            // Disable zoom
            webSettings.setSupportZoom(false);
            
            // Lets scripts open windows through window.open without a user gesture.
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setDisplayZoomControls(false);
        } catch (Throwable ignored) {
        }

    }

    public WebViewUtils() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 3326;
        JniLib1747035603.cV(os);
    }

}
