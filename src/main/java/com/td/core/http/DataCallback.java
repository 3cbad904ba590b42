package com.td.core.http;

import com.td.common.nohttp.rest.Response;
import com.td.core.constants.RequestParamKeys;

import org.json.JSONObject;

/**
 * Unwraps the server's {code, message, data} answer: code 0 hands data on, any other code or an
 * unreadable body is a code error.
 */
public abstract class DataCallback extends HttpCallback {
    public static final int CODE_SUCCESS = 0;

    @Override
    public final void onRequestSucceed(int what, Response<String> response) {
        boolean succeeded = false;
        try {
            JSONObject json = new JSONObject(response.get());
            if (json.optInt(RequestParamKeys.keyCode, -1) == CODE_SUCCESS) {
                Object data = json.opt(RequestParamKeys.keyData);
                succeeded = true;
                onRequestSucceed(what, data == null || data == JSONObject.NULL ? "" : data.toString());
                return;
            }
        } catch (Exception ignored) {
        }
        if (!succeeded) onCodeError(what, response);
    }

    public abstract void onRequestSucceed(int what, String data);
}
