/*
 * WebChromeClient installed on the ad WebView in onCreate. It keeps the owning dialog in a final
 * field, which ProgressUpdater reads to reach progressBar, and passes each progress change to
 * JniLib1747035603.cV.
 */
package com.ralsavex.sdk.ad.widget;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fort.andJni.JniLib1747035603;

final class ProgressChromeClient extends WebChromeClient {
    final AdDialog2 dialog;

    ProgressChromeClient(AdDialog2 dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        JniLib1747035603.cV(this, view, progress, 2554);
    }
}
