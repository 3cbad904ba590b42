/*
 * Receives request lifecycle callbacks; in the runnables shown here, both success() and fail() are
 * followed by after().
 */
package com.ralsavex.sdk.others.network;

public interface RequestListener {
    void after();

    void before();

    void cancel();

    void fail(int code, String message);

    void success(byte[] data);
}
