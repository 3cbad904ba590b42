/*
 * Runs one HTTP exchange on a connection opened before construction and reports the outcome
 * through HttpClient. run() chooses the request method by whether a body is present, applies one
 * timeout to connect and read, adds the headers and writes the body before asking for the response
 * code. A 200 response delivers its bytes through deliverSuccess, a 302 is re-sent through
 * HttpClient.sendPost to a URL read from a response header, and other codes or exceptions deliver
 * a numeric status. The finally block disconnects the connection whichever branch returns.
 */
package com.ralsavex.sdk.others.network;

import com.ralsavex.sdk.core.analytics.EventType;
import com.ralsavex.sdk.core.analytics.EventLogger;
import com.ralsavex.sdk.core.utils.CoreUtils;
import com.ralsavex.sdk.core.utils.LogUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Map;

final class RequestRunnable implements Runnable {
    /**
     * A null body selects the branch with output disabled; a non-null body is written in full
     * after the headers are set.
     */
    byte[] body;
    /**
     * Must not be connected yet, because setRequestMethod and setDoOutput throw once a connection
     * is connected.
     */
    HttpURLConnection connection;
    /**
     * A raw map that run() uses as Map<String, String>; non-String keys or values fail with
     * ClassCastException during the header loop.
     */
    Map headers;
    RequestListener listener;
    /**
     * Used only when passing a redirect on to sendPost; it has no effect on the current
     * connection.
     */
    boolean noProxy;
    int requestId;
    int timeout;
    /**
     * Used only in the analytics event; the connection already holds its own URL.
     */
    String url;

    @Override
    public final void run() {
        try {
            InputStream is = null;
            try {
                if (this.body != null) {
                    this.connection.setRequestMethod(Decoder2.decode(new byte[]{}, new byte[]{}));
                    this.connection.setDoOutput(true);
                } else {
                    this.connection.setRequestMethod(Decoder2.decode(new byte[]{}, new byte[]{}));
                    this.connection.setDoOutput(false);
                }
                // The same millisecond value limits both connect and read; HttpURLConnection
                // treats 0 as no timeout.
                this.connection.setConnectTimeout(this.timeout);
                this.connection.setReadTimeout(this.timeout);
                this.connection.setDoInput(true);
                this.connection.setUseCaches(false);
                // Automatic redirects are off, so a 302 reaches the branch below and is re-sent
                // with the original body and headers.
                this.connection.setInstanceFollowRedirects(false);
                Map<String, String> headerMap = this.headers;
                // Null or empty maps skip the loop; addRequestProperty keeps earlier values for a
                // repeated key instead of replacing them.
                if (headerMap != null && !headerMap.isEmpty()) {
                    for (Map.Entry<String, String> en : headerMap.entrySet()) {
                        this.connection.addRequestProperty(en.getKey(), en.getValue());
                    }
                }
                // Writing opens the connection, so every request property must be set before this
                // point.
                if (this.body != null) {
                    this.connection.getOutputStream().write(this.body);
                }
                // Sends the request if it has not been sent, and blocks until the status line
                // arrives; a timeout throws into the catch below.
                int rescode = this.connection.getResponseCode();
                if (rescode == 200) {
                    is = this.connection.getInputStream();
                    byte[] res = HttpClient.readStream(is).toByteArray();
                    if (res != null) {
                        LogUtils.d(Decoder2.decode(new byte[]{}, new byte[]{}), String.format(Decoder2.decode(new byte[]{}, new byte[]{}), Integer.valueOf(this.requestId)));
                        // The return still runs the finally block, so the connection is
                        // disconnected after the bytes are copied.
                        HttpClient.deliverSuccess(this.listener, res);
                        return;
                    }
                } else if (rescode == 302) {
                    String newurl = this.connection.getHeaderField(Decoder2.decode(new byte[]{}, new byte[]{}));
                    if (CoreUtils.isNotEmpty(newurl)) {
                        // The old connection is released before the new request starts; the
                        // finally block calls disconnect on it again.
                        this.connection.disconnect();
                        HttpClient.sendPost(newurl, this.body, this.headers, this.timeout, this.noProxy, this.listener);
                    }
                    return;
                } else {
                    LogUtils.d(Decoder2.decode(new byte[]{}, new byte[]{}), String.format(Decoder2.decode(new byte[]{}, new byte[]{}), Integer.valueOf(this.requestId)) + Decoder2.decode(new byte[]{}, new byte[]{}) + rescode);
                    // Any other status, such as 404 or 500, maps to 59998 without reading the
                    // response body.
                    HttpClient.deliverStatus(this.listener, 59998);
                    return;
                }
            } catch (Exception e) {
                // e.toString() holds the exception class name and message, lowercased here so the
                // substring test ignores case.
                if (e.toString().toLowerCase().contains(Decoder2.decode(new byte[]{}, new byte[]{}))) {
                    ErrorReporter.report(Decoder2.decode(new byte[]{}, new byte[]{}));
                }
                LogUtils.w(Decoder2.decode(new byte[]{}, new byte[]{}), String.format(Decoder2.decode(new byte[]{}, new byte[]{}), Integer.valueOf(this.requestId)), e);
                // Exceptions raised during the exchange map to 59997.
                HttpClient.deliverStatus(this.listener, 59997);
                return;
            }
            // Reached only when a 200 response yielded no bytes
            try {
                LogUtils.d(Decoder2.decode(new byte[]{}, new byte[]{}), String.format(Decoder2.decode(new byte[]{}, new byte[]{}), Integer.valueOf(this.requestId)) + Decoder2.decode(new byte[]{}, new byte[]{}));
                String responseText = HttpClient.readStream(is).toString(Decoder2.decode(new byte[]{}, new byte[]{}));
                // The request URL and response text go to EventLogger as an HTTP_RESPONSE event
                // before status 59999 is delivered.
                EventLogger.track(EventType.HTTP_RESPONSE, CoreUtils.buildMap(new String[]{}, new Object[]{this.url, responseText}));
                HttpClient.deliverStatus(this.listener, 59999);
            } catch (Exception e4) {
            }
        } finally {
            // Matters only when a null connection was passed in; the resulting
            // NullPointerException in the try is then reported as 59997, and this disconnect is
            // skipped.
            if (this.connection != null) {
                try {
                    this.connection.disconnect();
                } catch (Exception ex2) {
                    LogUtils.w(Decoder2.decode(new byte[]{}, new byte[]{}), String.format(Decoder2.decode(new byte[]{}, new byte[]{}), Integer.valueOf(this.requestId)), ex2);
                    HttpClient.deliverStatus(this.listener, 59997);
                }
            }
        }
    }

    RequestRunnable(byte[] body, HttpURLConnection connection, int timeout, Map headers, int requestId, RequestListener listener, String url, boolean noProxy) {
        JniLib1747035603.cV(this, body, connection, Integer.valueOf(timeout), headers, Integer.valueOf(requestId), listener, url, Boolean.valueOf(noProxy), 5007);
    }
}
