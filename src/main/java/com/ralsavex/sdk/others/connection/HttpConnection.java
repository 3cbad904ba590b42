/*
 * Abstracts one HTTP exchange so callers such as RedirectHandler can set request headers, connect,
 * read the status, headers and body, and then disconnect, without depending on a concrete
 * connection class.
 */
package com.ralsavex.sdk.others.connection;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public interface HttpConnection {

    InputStream getInputStream();
    String getHeaderField(String field);
    void setRequestProperty(String field, String value);
    Map<String, List<String>> getHeaderFields();
    boolean hasHeaderField(String field);
    Map<String, List<String>> getRequestProperties();
    void connect() throws IOException;
    int getResponseCode();
    void disconnect();
}
