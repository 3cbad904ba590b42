/*
 * Receives HttpDownloader$1 events: data chunks, an end marker, completion or error, then
 * onFailure.
 */
package com.ralsavex.sdk.core.utils.resource.downloader.inhouse;

import java.io.IOException;

public interface DownloadListener {


    void onComplete();

    void onError(String errorMessage);

    void onData(byte[] data,int length) throws IOException;

    void onFailure();

}
