package com.ralsavex.sdk.others.integration;

import com.ralsavex.sdk.others.network.JsonCallback;
import com.fort.andJni.JniLib1747035603;

import java.util.Map;

/**
 * 请求回调
 */
final class ResultCallback implements JsonCallback {

    String adType;
    String placement;
    String key;
    String value;

    // Constructor and callbacks run in native code.
    ResultCallback(String adType, String placement, String key, String value) {
        JniLib1747035603.cV(this, adType, placement, key, value, 4859);
    }

    @Override
    public final void success(Map<String, Object> result) {
        JniLib1747035603.cV(this, result, 4858);
    }

    @Override
    public final void fail(int code, String message) {
        JniLib1747035603.cV(this, code, message, 4857);
    }

    @Override
    public final void cancel() {
        JniLib1747035603.cV(this, 4856);
    }

    @Override
    public final void before() {
        JniLib1747035603.cV(this, 4855);
    }

    @Override
    public final void after() {
        JniLib1747035603.cV(this, 4854);
    }
}
