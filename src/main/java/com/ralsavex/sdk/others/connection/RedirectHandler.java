/*
 * Follows HTTP redirects by reading the status and a target header from a connection, closing it,
 * and opening a new pooled connection to that target with the caller's original request headers
 * copied onto it. The loop ends on the first status that is not a redirect, and that connection is
 * returned still open. Followed URLs are collected in order and handed to the caller only when the
 * method returns normally. A redirect with no target, or a tenth hop, raises
 * IllegalAccessException.
 */
package com.ralsavex.sdk.others.connection;

import com.ralsavex.sdk.downloader.core.component.ConnectionPool;
import com.ralsavex.sdk.downloader.util.FileDownloadUtils;
import com.ralsavex.sdk.downloader.util.Logger2;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RedirectHandler {
    public RedirectHandler() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 4519;
        JniLib1747035603.cV(os);
    }

    public static HttpConnection followRedirects(final Map<String, List<String>> origHeaders,
                                                 HttpConnection conn, List<String> outFinalUrl) throws IOException, IllegalAccessException {
        // The incoming connection is not connected here; its status and header are read as given,
        // and only connections opened inside the loop are connected explicitly.
        int status = conn.getResponseCode();
        String url = conn.getHeaderField(Decoder2.decode(new byte[]{},
                new byte[]{}));
        List<String> tempUrl = new ArrayList<>();
        int temp = 0;


        // Loops on 300, 301, 302, 303, 307 and 308. Any other status, including errors, ends the
        // loop and returns the current connection.
        while (status == HttpURLConnection.HTTP_MOVED_PERM
                || status == HttpURLConnection.HTTP_MOVED_TEMP
                || status == HttpURLConnection.HTTP_SEE_OTHER
                || status == HttpURLConnection.HTTP_MULT_CHOICE
                || status == 307
                || status == 308) {
            // A redirect status with no target header cannot be followed, so it fails with the
            // status and the request properties in the message.
            if (url == null) {
                throw new IllegalAccessException(FileDownloadUtils.formatString(Decoder2.decode(new byte[]{}, new byte[]{}),
                        status, conn.getRequestProperties()));
            }
            if (Logger2.enabled) {
                Logger2.debug(RedirectHandler.class, Decoder2.decode(new byte[]{}, new byte[]{}),
                        new Object[]{url, status, tempUrl});
            }

            // The old connection is closed before being replaced. The new one gets the caller's
            // original headers, not any taken from the previous response.
            conn.disconnect();
            conn = openConnection(origHeaders, url);
            tempUrl.add(url);


            conn.connect();
            status = conn.getResponseCode();
            url = conn.getHeaderField(Decoder2.decode(new byte[]{}, new byte[]{}));
            // Counts hops. The check runs before the loop condition, so the tenth followed
            // redirect throws even if its response is final. For example, a chain of nine
            // redirects returns the ninth hop's connection.
            temp++;
            if (temp >= 10) {
                throw new IllegalAccessException(FileDownloadUtils
                        .formatString(Decoder2.decode(new byte[]{}, new byte[]{}), tempUrl));
            }
        }
        // outFinalUrl may be null. When it is given, it receives every followed URL in order, the
        // last one being the URL of the returned connection. It gains nothing if there was no
        // redirect.
        if (outFinalUrl != null) {
            outFinalUrl.addAll(tempUrl);
        }
        return conn;
    }

    /**
     * headers must be non-null because entrySet is called on it. A null value list is skipped, and
     * a key with several values has setRequestProperty called once for each value.
     */
    private static HttpConnection openConnection(final Map<String, List<String>> headers, final String url) {

        final HttpConnection conn = ConnectionPool.getInstance().createConnection(url);



        for (Map.Entry<String, List<String>> headerField : headers.entrySet()) {
            final String key = headerField.getKey();
            final List<String> values = headerField.getValue();
            if (values != null) {
                for (String val : values) {
                    conn.setRequestProperty(key, val);
                }
            }
        }

        return conn;
    }
}
