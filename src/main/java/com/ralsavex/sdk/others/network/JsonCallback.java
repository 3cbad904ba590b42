/*
 * Callback contract with the same lifecycle methods as RequestListener, except that success
 * receives a Map<String, Object> instead of a byte array.
 */
package com.ralsavex.sdk.others.network;

import java.util.Map;

public interface JsonCallback {
    void after();

    void before();

    void cancel();

    void fail(int code, String message);

    void success(Map<String, Object> map);
}
