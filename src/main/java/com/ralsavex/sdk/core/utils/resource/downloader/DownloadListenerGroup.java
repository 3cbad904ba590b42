package com.ralsavex.sdk.core.utils.resource.downloader;

/** The listeners of the tasks that download one url together. */
final class DownloadListenerGroup {
}
