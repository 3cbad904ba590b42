package com.ralsavex.sdk.core.utils.resource.downloader.inhouse;

/** The downloaded stream could not be read. */
public final class DownloaderReadFailedException extends Exception {
}
