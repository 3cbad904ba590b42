// Stand-in for NoHttp's Response, which the SDK carries repackaged under com.td.common.nohttp:
// the outcome of one HTTP request (status code, body, failure) as com.td.core.http.HttpClient hands it on.
package com.td.common.nohttp.rest;

public class Response<T> {
    private final int responseCode;
    private final T body;
    private final Exception exception;

    public Response(int responseCode, T body, Exception exception) {
        this.responseCode = responseCode;
        this.body = body;
        this.exception = exception;
    }

    public int responseCode() {
        return responseCode;
    }

    public T get() {
        return body;
    }

    public Exception getException() {
        return exception;
    }

    public boolean isSucceed() {
        return exception == null && responseCode >= 200 && responseCode < 300;
    }

    @Override
    public String toString() {
        return "Response{code=" + responseCode + ", body=" + body + (exception == null ? "" : ", exception=" + exception) + "}";
    }
}
