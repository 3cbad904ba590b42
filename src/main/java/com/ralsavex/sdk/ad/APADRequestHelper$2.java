/*
 * Retry task posted by APADRequestHelper: each run takes one attempt from a shared AtomicInteger
 * and, while attempts remain, resends the same URL and headers through HttpClient.sendRequest. The
 * constructor hands its arguments to JniLib1747035603.cV, which fills the fields. Of the inner
 * listener's callbacks, success does nothing, and before, after, cancel and fail forward to
 * JniLib1747035603.cV with their own selectors.
 */
package com.ralsavex.sdk.ad;

import com.ralsavex.sdk.core.utils.LogUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.ralsavex.sdk.others.network.HttpClient;
import com.ralsavex.sdk.others.network.RequestListener;
import com.fort.andJni.JniLib1747035603;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 重试任务：递减剩余次数，次数未用完时重新发起请求
 */
final class APADRequestHelper$2
    implements Runnable {

    // 原子性重试计数器
    AtomicInteger remaining;
    // 重试请求URL
    String url;
    // 重试请求头
    Map headers;

    @Override
    public final void run() {
        // 原子性递减重试计数，获取当前重试次数
        int times = this.remaining.getAndDecrement();
        // 如果重试次数用完，直接返回
        if (times <= 0) {
            return;
        }

        LogUtils.d(Decoder2.decode(new byte[]{}, new byte[]{}),
                   Decoder2.decode(new byte[]{},
                   new byte[]{}) + this.url + Decoder2.decode(new byte[]{}, new byte[]{}) + times);

        // The listener keeps a reference to this task through APADRequestHelper$2.this, passed
        // into its initializer.
        HttpClient.sendRequest(this.url, this.headers, new RequestListener() {
            {
                Object[] os = new Object[3];
                os[0] = this;
                os[1] = APADRequestHelper$2.this;
                os[2] = 424;
                JniLib1747035603.cV(os);
            }

            @Override
            public final void after() {
                JniLib1747035603.cV(this, 420);
            }

            @Override
            public final void before() {
                JniLib1747035603.cV(this, 421);
            }

            @Override
            public final void cancel() {
                JniLib1747035603.cV(this, 422);
            }

            @Override
            public final void fail(int errno, String error) {
                JniLib1747035603.cV(this, errno, error, 423);
            }

            @Override
            public final void success(byte[] body) {
            }

        });
    }

    APADRequestHelper$2(AtomicInteger atomicInteger, String string, Map map) {
        Object[] os = new Object[5];
        os[0] = this;
        os[1] = atomicInteger;
        os[2] = string;
        os[3] = map;
        os[4] = 425;
        JniLib1747035603.cV(os);
    }
}
