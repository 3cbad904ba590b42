package com.ralsavex.sdk.core.utils.resource.downloader;

/** Download settings: delay before a retry and the connect/read timeout, in milliseconds. */
public final class DownloadConfig {
    private static final DownloadConfig INSTANCE = new DownloadConfig();

    public long retryDelay = 5000;
    public int connectTimeout = 30000;

    private DownloadConfig() {}

    public static DownloadConfig getInstance() {
        return INSTANCE;
    }
}
