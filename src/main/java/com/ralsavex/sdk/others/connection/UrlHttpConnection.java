/*
 * Implements HttpConnection around the java.net.URLConnection held in the connection field.
 * Construction and every operation except connect are forwarded to JniLib1747035603 with this
 * instance and a fixed integer. connect calls URLConnection.connect directly. ConnectionOptions
 * carries a proxy and timeouts, and ConnectionFactory implements ConnectionCreator to produce
 * HttpConnection instances for a URL.
 */
package com.ralsavex.sdk.others.connection;

import com.ralsavex.sdk.downloader.util.DownloadHelper.ConnectionCreator;
import com.fort.andJni.JniLib1747035603;

import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public final class UrlHttpConnection implements HttpConnection {

    /**
     * connect dereferences this field directly, so it must be assigned before connect is called.
     */
    protected URLConnection connection;
    /**
     * Takes the URL as text together with its options; the private overload below takes an already
     * parsed URL instead.
     */
    public UrlHttpConnection(String url, ConnectionOptions options) {
        Object[] os = new Object[4];
        os[0] = this;
        os[1] = url;
        os[2] = options;
        os[3] = 4517;
        JniLib1747035603.cV(os);
    }
    private UrlHttpConnection(URL url, ConnectionOptions options) {
        Object[] os = new Object[4];
        os[0] = this;
        os[1] = url;
        os[2] = options;
        os[3] = 4518;
        JniLib1747035603.cV(os);
    }

    @Override
    public InputStream getInputStream() {
        return (InputStream) JniLib1747035603.cL(this, 4509);
    }

    @Override
    public String getHeaderField(final String key) {
        return (String) JniLib1747035603.cL(this, key, 4510);
    }

    @Override
    public void setRequestProperty(final String name, final String value) {
        JniLib1747035603.cV(this, name, value, 4511);
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        // Unchecked cast: the generic types are not verified at run time, so a wrong element type
        // would only surface where the entries are read.
        return (Map<String, List<String>>) JniLib1747035603.cL(this, 4512);
    }

    @Override
    public boolean hasHeaderField(final String name) {
        return JniLib1747035603.cZ(this, name, 4513);
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        return (Map<String, List<String>>) JniLib1747035603.cL(this, 4514);
    }

    @Override
    public void connect() throws IOException {
        // Unlike the other methods, this goes straight to URLConnection.connect, so its
        // IOException reaches the caller unchanged.
        connection.connect();
    }

    @Override
    public int getResponseCode() {
        return JniLib1747035603.cI(this, 4515);
    }

    @Override
    public void disconnect() {
        JniLib1747035603.cV(this, 4516);
    }

    /**
     * A plain holder whose fields are package-private object references. The proxy and both
     * timeouts can be null, since nothing in this class sets them.
     */
    public static final class ConnectionOptions {
        Proxy proxy;
        Integer connectTimeout;
        Integer readTimeout;
    }
    /**
     * Keeps its own ConnectionOptions in a private field. create casts whatever JniLib1747035603
     * yields for the URL to HttpConnection.
     */
    public static final class ConnectionFactory implements ConnectionCreator {
        private ConnectionOptions options;
        public ConnectionFactory() {
            Object[] os = new Object[2];
            os[0] = this;
            os[1] = 4507;
            JniLib1747035603.cV(os);
        }
        /**
         * The byte parameter only gives this private constructor a signature distinct from the
         * public one. Its value is forwarded, but nothing here reads it.
         */
        private ConnectionFactory(byte no_used) {
            Object[] os = new Object[3];
            os[0] = this;
            os[1] = no_used;
            os[2] = 4508;
            JniLib1747035603.cV(os);
        }
        @Override
        public HttpConnection create(String url) {
            return (HttpConnection) JniLib1747035603.cL(this, url, 4506);
        }
    }


}
