// Small working replacement for the file-download library that the ralsavex SDK carries repackaged under
// its own package name (the library is not in the tree): only the members the SDK calls.
package com.ralsavex.sdk.downloader.core.component;

import com.ralsavex.sdk.downloader.util.DownloadHelper;
import com.ralsavex.sdk.others.connection.HttpConnection;
import com.ralsavex.sdk.others.connection.UrlHttpConnection;

/** Makes the downloader's connections through its connection creator. */
public final class ConnectionPool {
    private static final ConnectionPool INSTANCE = new ConnectionPool();
    private final DownloadHelper.ConnectionCreator creator = new UrlHttpConnection.ConnectionFactory();

    private ConnectionPool() {}

    public static ConnectionPool getInstance() {
        return INSTANCE;
    }

    public HttpConnection createConnection(String url) {
        return creator.create(url);
    }
}
