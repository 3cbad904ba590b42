/*
 * Handles page-load events for the ad WebView. AdDialog2.onCreate builds it with the dialog and
 * the same WebView it is attached to, and keeps both in final fields. onPageStarted,
 * onPageFinished and onReceivedError each pass this client, their callback arguments and their own
 * constant to JniLib1747035603.cV. The private startRedirect and finishLoad pass only this client.
 */
package com.ralsavex.sdk.ad.widget;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.ralsavex.sdk.core.utils.RenderSafeWebViewClient;
import com.fort.andJni.JniLib1747035603;

final class WebPageClient extends RenderSafeWebViewClient {
    final AdDialog2 dialog;
    final WebView view;

    WebPageClient(AdDialog2 dialog, WebView view) {
        super();
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        JniLib1747035603.cV(this, view, url, 2546);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        JniLib1747035603.cV(this, view, url, favicon, 2547);
    }

    /**
     * The platform calls this request-based overload from API level 23 on; the older overload with
     * an int error code is not overridden here.
     */
    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        JniLib1747035603.cV(this, view, request, error, 2548);
    }

    private void startRedirect() {
        JniLib1747035603.cV(this, 2549);
    }

    private void finishLoad() {
        JniLib1747035603.cV(this, 2550);
    }
}
