// Small working replacement for the file-download library that the ralsavex SDK carries repackaged under
// its own package name (the library is not in the tree): only the members the SDK calls.
package com.ralsavex.sdk.downloader.util;

import com.ralsavex.sdk.others.connection.HttpConnection;

/** Pluggable parts of the downloader. */
public final class DownloadHelper {
    private DownloadHelper() {}

    public interface BlockSizeProvider {
        int getBlockSize(long totalLength);
    }

    public interface ConnectionCreator {
        HttpConnection create(String url);
    }
}
