/*
 * Receives a streamed download for a StreamDownloadTask through DownloadListener. Data chunks,
 * completion, error text and failure are each forwarded to JniLib1747035603 with this listener.
 * The count and output fields are package-private state that no Java code in this class reads or
 * writes.
 */
package com.ralsavex.sdk.others.download;

import com.ralsavex.sdk.core.utils.resource.downloader.inhouse.DownloadListener;
import com.fort.andJni.JniLib1747035603;

import java.io.BufferedOutputStream;
import java.io.IOException;

final class StreamDownloadListener implements DownloadListener {

    int count;
    BufferedOutputStream output;

    StreamDownloadTask owner;

    StreamDownloadListener(final StreamDownloadTask owner) {
        Object[] os = new Object[3];
        os[0] = this;
        os[1] = owner;
        os[2] = 4486;
        JniLib1747035603.cV(os);
    }

    @Override
    public void onComplete() {
        JniLib1747035603.cV(this, 4482);
    }

    @Override
    public void onError(String err) {
        JniLib1747035603.cV(this, err, 4483);
    }

    /**
     * Declares IOException, so an I/O failure raised while handling a chunk propagates to whoever
     * delivers the data.
     */
    @Override
    public void onData(byte[] data, int len) throws IOException {
        JniLib1747035603.cV(this, data, len, 4484);
    }

    @Override
    public void onFailure() {
        JniLib1747035603.cV(this, 4485);
    }
}
