/*
 * Sends one GET through HttpClient for each tracking URL, in list order, with all requests sharing
 * one listener; an empty list sends nothing.
 */
package com.ralsavex.sdk.ad;

import com.ralsavex.sdk.others.network.HttpClient;
import com.ralsavex.sdk.others.network.RequestListener;

import java.util.List;

/** 上报监测链接：逐个请求 */
public final class TrackingReporter {

    private TrackingReporter() {
    }

    public static void report(List<String> urls, AdRequest adRequest, RequestListener listener) {
        for (String url : urls) {
            HttpClient.get(url, listener);
        }
    }

    /** 一次广告请求 */
    public static final class AdRequest {
    }
}
