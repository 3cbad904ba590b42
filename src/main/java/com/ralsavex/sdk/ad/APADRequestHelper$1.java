/*
 * Network callback for one ad request that holds the URL, headers, list, request parameters and
 * placement id it was created with. The constructor and every RequestListener method (before,
 * after, cancel, fail, success) pass this with their arguments and a selector to
 * JniLib1747035603.cV, so the fields are filled, and the response is handled, there.
 */
package com.ralsavex.sdk.ad;

import com.ralsavex.sdk.others.network.RequestListener;
import com.fort.andJni.JniLib1747035603;

import java.util.List;
import java.util.Map;

/**
 * 广告请求回调，方法体由本地库实现
 */
final class APADRequestHelper$1
        implements RequestListener {

    String url;
    Map headers;
    List list;
    APADRequestHelper.RequestParams params;
    String placementId;

    APADRequestHelper$1(String string, Map map, List list, APADRequestHelper.RequestParams params, String string2) {
        JniLib1747035603.cV(this, string, map, list, params, string2, 419);
    }

    @Override
    public final void after() {
        JniLib1747035603.cV(this, 414);
    }

    @Override
    public final void before() {
        JniLib1747035603.cV(this, 415);
    }

    @Override
    public final void cancel() {
        JniLib1747035603.cV(this, 416);
    }

    @Override
    public final void fail(int errno, String error) {
        JniLib1747035603.cV(this, errno, error, 417);
    }

    @Override
    public final void success(byte[] body) {
        JniLib1747035603.cV(this, body, 418);
    }
}
