/*
 * Runs HTTP work on a static fixed-size thread pool and hands success results back on the Android
 * main thread. The pool size comes from the APConfigManager config when the class loads, falls
 * back to 4 if that lookup throws, and is kept at least 1. RequestRunnable uses readStream,
 * deliverStatus and deliverSuccess to read bodies and report outcomes, and calls sendPost again on
 * a redirect. readAll is plain Java; most request, status and validation methods here pass their
 * arguments to JniLib1747035603 calls.
 */
package com.ralsavex.sdk.others.network;

import android.os.Handler;
import android.os.Looper;

import com.ralsavex.sdk.core.utils.LogUtils;
import com.ralsavex.sdk.core.utils.config.APConfigManager;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class HttpClient {
    /**
     * Same value as the fallback pool size in the static initializer, which uses the literal 4
     * rather than this constant.
     */
    public static final int DEFAULT_THREADS = 4;
    private static final String DECODED_TEXT = Decoder2.decode(new byte[]{}, new byte[]{});
    /**
     * Bound to the main looper; deliverSuccess posts SuccessRunnable through it, so success() and
     * after() run on the main thread instead of a pool thread.
     */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static int requestCount = 0;
    public static final int TIMEOUT_MS = 30000;
    /**
     * Created once in the static initializer; because it is final, its size cannot change after
     * the class loads.
     */
    private static final ExecutorService executor;

    static {
        // The fallback of 4 stays if any step of the lookup throws, including a
        // NullPointerException when getConfig() returns null.
        int desiredThreads = 4;
        try {
            desiredThreads = APConfigManager.getInstance().getConfig().getThreadPoolSize();
        } catch (Exception e) {
            // keep the default thread count
        }
        // newFixedThreadPool throws IllegalArgumentException for sizes below 1, so a configured 0
        // or negative value becomes 1, while 8 stays 8.
        int threadCount = Math.max(1, desiredThreads);
        LogUtils.i(Decoder2.decode(new byte[]{}, new byte[]{}), Decoder2.decode(new byte[]{}, new byte[]{}) + threadCount);
        executor = Executors.newFixedThreadPool(threadCount, new HttpThreadFactory());
    }

    /**
     * Supplies the pool's threads; group and namePrefix are not assigned in Java code, and both
     * the constructor and newThread pass their work to JniLib1747035603 calls.
     */
    static final class HttpThreadFactory implements ThreadFactory {
        private ThreadGroup group;
        private String namePrefix;

        HttpThreadFactory() {
            JniLib1747035603.cV(this, 5012);
        }

        @Override
        public final Thread newThread(Runnable r) {
            return (Thread) JniLib1747035603.cL(this, r, 5011);
        }
    }

    // Package-level entry points used by RequestRunnable
    static ByteArrayOutputStream readStream(InputStream stream) {
        return readAll(stream);
    }

    /**
     * RequestRunnable sends every non-success outcome here as a number (59997, 59998 or 59999);
     * notifyStatus decides how it reaches the listener.
     */
    static void deliverStatus(RequestListener listener, int status) {
        notifyStatus(listener, status);
    }

    /**
     * A null listener drops the result; otherwise the bytes are posted to the main thread rather
     * than delivered on the calling pool thread.
     */
    static void deliverSuccess(RequestListener listener, byte[] data) {
        if (listener != null) {
            mainHandler.post(new SuccessRunnable(listener, data));
        }
    }

    /**
     * GET convenience that is identical to sendRequest with a null header map.
     */
    public static void get(String url, RequestListener listener) {
        sendRequest(url, null, listener);
    }

    /**
     * With youxist true the connection bypasses any proxy through Proxy.NO_PROXY; otherwise the
     * default proxy selection applies. A URL whose connection is not an HttpURLConnection fails
     * the cast with ClassCastException.
     */
    public static HttpURLConnection openConnection2(String url, boolean youxist) throws Exception {
        return youxist ? (HttpURLConnection) new URL(url).openConnection(Proxy.NO_PROXY) : (HttpURLConnection) new URL(url).openConnection();
    }

    public static int parseCode(String str) {
        return JniLib1747035603.cI(str, 5014);
    }

    private static void reportCode(int code) {
        JniLib1747035603.cV(Integer.valueOf(code), 5015);
    }

    /**
     * Reads the stream to its end in 1024-byte chunks; for example, 2500 bytes arrive as 1024,
     * 1024 and 452. Returns null for a null stream or on IOException, and closes any non-null
     * stream, so a caller cannot read it again.
     */
    private static ByteArrayOutputStream readAll(InputStream is) {
        if (is == null) {
            return null;
        }
        try {
            ByteArrayOutputStream outstream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int len = is.read(buffer, 0, 1024);
                if (len == -1) {
                    return outstream;
                }
                outstream.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The close runs after the return value is chosen; a close failure is only printed and
            // leaves the result unchanged.
            try {
                is.close();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        }
    }

    private static void dispatchCancel(RequestListener listener) {
        JniLib1747035603.cV(listener, 5016);
    }

    private static void startRequest(String url, int timeout, RequestListener listener) {
        JniLib1747035603.cV(url, Integer.valueOf(timeout), listener, 5017);
    }

    private static void startRequestWithHeaders(String url, Map<String, String> headers, int timeout, RequestListener listener) {
        JniLib1747035603.cV(url, headers, Integer.valueOf(timeout), listener, 5018);
    }

    public static void sendRequest(String url, Map<String, String> headers, RequestListener listener) {
        JniLib1747035603.cV(url, headers, listener, 5019);
    }

    /**
     * RequestRunnable calls this on a 302 response with the new URL and the same body, headers,
     * timeout, proxy flag and listener.
     */
    public static void sendPost(String url, byte[] body, Map<String, String> headers, int timeout, boolean youxist, RequestListener listener) {
        JniLib1747035603.cV(url, body, headers, Integer.valueOf(timeout), Boolean.valueOf(youxist), listener, 5020);
    }

    private static void startPost(String url, byte[] body, Map<String, String> headers, RequestListener listener) {
        JniLib1747035603.cV(url, body, headers, listener, 5021);
    }

    private static void notifyStatus(RequestListener listener, int status) {
        JniLib1747035603.cV(listener, Integer.valueOf(status), 5022);
    }

    private static void notifySuccess(RequestListener listener, byte[] data) {
        JniLib1747035603.cV(listener, data, 5023);
    }

    private static boolean isValidUrl(String url) {
        return JniLib1747035603.cZ(url, 5024);
    }

    public HttpClient() {
        JniLib1747035603.cV(this, 5013);
    }
}
