package com.td.core.http;

import com.td.common.nohttp.rest.Response;

/**
 * Result of one HttpClient request: a 2xx answer, another status code, or no answer at all.
 */
public abstract class HttpCallback {
    public abstract void onCodeError(int what, Response<String> response);

    public abstract void onRequestFailed(int what, Response<String> response);

    public abstract void onRequestSucceed(int what, Response<String> response);
}
