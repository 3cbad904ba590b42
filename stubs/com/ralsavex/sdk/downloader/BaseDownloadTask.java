// Small working replacement for the file-download library that the ralsavex SDK carries repackaged under
// its own package name (the library is not in the tree): only the members the SDK calls.
package com.ralsavex.sdk.downloader;

/** A download task, as the listener sees it. */
public interface BaseDownloadTask {
}
