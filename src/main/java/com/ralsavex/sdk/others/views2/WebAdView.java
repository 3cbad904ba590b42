/*
 * Holds the state needed to show a web-based ad: context, ad unit id, URL, WebView, root view,
 * label, close button, callback and a handler. Its public operations are the constructor and show.
 * View creation, the AdStats tracker, close and reset all run through JniLib1747035603.
 * hideCloseButton is the only step written out in Java.
 */
package com.ralsavex.sdk.others.views2;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsavex.sdk.ad.api.WebViewLoader.MessageListener;
import com.ralsavex.sdk.ad.api.AdStats;
import com.ralsavex.sdk.ad.interstitial.InterstitialCallback;
import com.ralsavex.sdk.ad.utils.AdVisibilityTracker;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

public final class WebAdView {

    //region 常量

    private static final String TAG = Decoder2.decode(new byte[]{}, new byte[]{});

    //endregion

    //region 成员变量

    public String adUnitId;

    public ImageView closeButton;

    private InterstitialCallback listener;

    public WebView webView;

    public Context context;

    private String url;

    public View rootView;

    public TextView labelView;

    private Handler handler;

    //endregion

    //region 初始化 private

    private View createView(Context context, ViewGroup container, MessageListener messageListener) {
        return (View) JniLib1747035603.cL(this, context, container, messageListener, 4847);
    }

    private View createAdView(ViewGroup container, AdVisibilityTracker tracker, MessageListener messageListener) {
        return (View) JniLib1747035603.cL(this, container, tracker, messageListener, 4848);
    }

    /**
     * Static, so it works only from its arguments: the ad view, its width and height, and two
     * further integers named imp and clk. It returns an AdStats.
     */
    private static AdStats createTracker(View adView, int width, int height, int imp, int clk) {
        return (AdStats) JniLib1747035603.cL(adView, width, height, imp, clk, 4849);
    }

    private void close() { JniLib1747035603.cV(this, 4850); }

    private void reset() { JniLib1747035603.cV(this, 4851); }

    /**
     * The null check lets this run before the close button exists. GONE also removes the button
     * from layout, not just from sight.
     */
    private void hideCloseButton() {
        ImageView button = closeButton;
        if (button != null) {
            button.setVisibility(View.GONE);
        }
    }

    //endregion

    //region 公有方法

    public WebAdView(Context context, String adUnitId, String url, InterstitialCallback listener) {
        JniLib1747035603.cV(this, context, adUnitId, url, listener, 4846);
    }

    public final void show() { JniLib1747035603.cV(this, 4845); }

    //endregion
}
