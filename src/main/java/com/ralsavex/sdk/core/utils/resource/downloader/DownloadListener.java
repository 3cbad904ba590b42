/*
 * Callbacks of one creative download; each receives the task, so one listener can follow several
 * tasks.
 */
package com.ralsavex.sdk.core.utils.resource.downloader;

import com.ralsavex.sdk.others.resource.ResourceEntry;

/** Events of a creative download task. */
public interface DownloadListener {
    void onStart(DownloadTask task);

    void onPause(DownloadTask task);

    void onRetry(DownloadTask task);

    void onComplete(DownloadTask task);

    void onCancel(DownloadTask task);

    void onProgress(DownloadTask task, long progress);

    void onSpeedChanged(DownloadTask task, long speed);

    void onRedirect(DownloadTask task, String message);

    void onStateChanged(DownloadTask task, boolean state);

    /**
     * Reports a failed download together with the cached-creative entry it concerns.
     */
    void onError(DownloadTask task, ResourceEntry entry);
}
