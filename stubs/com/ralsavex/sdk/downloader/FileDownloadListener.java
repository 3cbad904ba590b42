// Small working replacement for the file-download library that the ralsavex SDK carries repackaged under
// its own package name (the library is not in the tree): only the members the SDK calls.
package com.ralsavex.sdk.downloader;

/** Events of a download task. */
public abstract class FileDownloadListener {
    public abstract void pending(BaseDownloadTask task, int soFarBytes, int totalBytes);

    public abstract void progress(BaseDownloadTask task, int soFarBytes, int totalBytes);

    public abstract void paused(BaseDownloadTask task, int soFarBytes, int totalBytes);

    public abstract void completed(BaseDownloadTask task);

    public abstract void error(BaseDownloadTask task, Throwable e);

    public abstract void warn(BaseDownloadTask task);
}
