package com.ralsavex.sdk.core.utils.resource.downloader;

/** State of a download task. */
public enum DownloadState {
    STARTED
}
