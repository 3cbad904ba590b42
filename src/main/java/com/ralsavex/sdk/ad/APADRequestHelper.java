/*
 * Helper for ad requests: startRequests takes placement ids, size parameters and a user id, and
 * scheduleRetry queues a delayed resend. Both public entry points and the RequestParams
 * constructor and toString pass their arguments with a selector to JniLib1747035603. The static
 * access$34400 posts an APADRequestHelper$2 onto the main-thread Handler, sharing one
 * AtomicInteger among attempts.
 */
package com.ralsavex.sdk.ad;

import android.os.Handler;
import android.os.Looper;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 广告请求辅助类；重试任务经主线程 Handler 延迟执行。
 * 部分方法体由本地库 JniLib1747035603 实现。
 */
public final class APADRequestHelper {

    private static final String TAG = Decoder2.decode(new byte[]{}, new byte[]{});

    /**
     * 主线程 Handler，用于延迟重试
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 延迟 500ms 执行一次重试任务
     */
    static void access$34400(String url, Map headers, AtomicInteger remaining) {
        // Each call posts one task 500 ms later. Calls that share one counter share its budget, so
        // with remaining at 2, the third posted task does nothing.
        mainHandler.postDelayed(new APADRequestHelper$2(remaining, url, headers), 500L);
    }

    /**
     * 请求参数
     */
    public static final class RequestParams {
        public int width;
        public int height;
        public int maxWidth;
        public int maxHeight;
        public int type;
        public int count;

        public RequestParams(int width, int height, int maxWidth, int maxHeight, int type, int count) {
            JniLib1747035603.cV(this, width, height, maxWidth, maxHeight, type, count, 427);
        }

        @Override
        public final String toString() {
            return (String) JniLib1747035603.cL(this, 426);
        }
    }

    public APADRequestHelper() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 428;
        JniLib1747035603.cV(os);
    }

    /**
     * Passes the ids, parameters and user id to JniLib1747035603.cV; no request is built in Java
     * here.
     */
    public static void startRequests(List<String> placementIds, RequestParams params, final String userId) {
        JniLib1747035603.cV(placementIds, params, userId, 429);
    }

    /**
     * Hands the retry arguments to JniLib1747035603.cV rather than posting through mainHandler
     * directly.
     */
    private static void scheduleRetry(final String url, final Map<String, String> headers, final AtomicInteger remaining) {
        JniLib1747035603.cV(url, headers, remaining, 430);
    }

}
