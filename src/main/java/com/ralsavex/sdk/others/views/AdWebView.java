/*
 * Holds a WebView for an APIAD, together with a ProgressBar whose visibility and value the Java
 * code sets. Construction and view building are delegated to JniLib1747035603 calls, each passing
 * this instance with a fixed number. Java code here only shows, fills and hides progressBar. The
 * static helpers take the instance as an argument, so code outside the object can drive the bar.
 */
package com.ralsavex.sdk.others.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ralsavex.sdk.ad.api.APIAD;
import com.ralsavex.sdk.ad.api.APIADVideoController;
import com.fort.andJni.JniLib1747035603;

public final class AdWebView {
    public static final int PROGRESS_SHOW = 10001;
    public static final int PROGRESS_HIDE = 10002;

    private Context context;
    private APIAD ad;
    private View view;
    private WebView webView;
    private int state;
    private APIADVideoController.VideoListener videoListener;
    ProgressBar progressBar;

    private AdWebView(Context context, APIAD ad, int state, APIADVideoController.VideoListener videoListener) {
        JniLib1747035603.cV(this, context, ad, state, videoListener, 4806);
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Shows the bar before setting its value, so an update after a hide makes it visible again.
     * progressBar must already be set, or this throws NullPointerException.
     */
    private static void updateProgress(AdWebView adWebView, int progress) {
        adWebView.progressBar.setVisibility(View.VISIBLE);
        adWebView.progressBar.setProgress(progress);
    }

    private static void dismissProgress(AdWebView adWebView) {
        adWebView.progressBar.setVisibility(View.GONE);
    }

    private View createView(ViewGroup parent) {
        return (View) JniLib1747035603.cL(this, parent, 4807);
    }

    private void init() {
        JniLib1747035603.cV(this, 4808);
    }

    private void setState(int state) {
        JniLib1747035603.cV(this, state, 4809);
    }

    private View createLayout(ViewGroup parent) {
        return (View) JniLib1747035603.cL(this, parent, 4810);
    }

}
