/*
 * Non-instantiable holder of two listener types; only AdListener declares a method.
 */
package com.ralsavex.sdk.ad.api;

/** WebView 广告加载的回调类型 */
public final class WebViewLoader {

    private WebViewLoader() {
    }

    public interface AdListener {
        void onAdStats(AdStats adStats);
    }

    public interface MessageListener {
    }
}
