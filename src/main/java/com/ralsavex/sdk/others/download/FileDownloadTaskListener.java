/*
 * Receives download callbacks for one FileDownloadTask, kept in the final owner field set at
 * construction. Pending, progress, paused, completed and error events are each forwarded to
 * JniLib1747035603 with this listener, the task and the event's arguments; warn does nothing.
 */
package com.ralsavex.sdk.others.download;

import com.ralsavex.sdk.downloader.BaseDownloadTask;
import com.ralsavex.sdk.downloader.FileDownloadListener;
import com.fort.andJni.JniLib1747035603;

final class FileDownloadTaskListener extends FileDownloadListener {
    /**
     * Final and assigned once in the constructor, so each listener stays tied to a single task for
     * its whole life.
     */
    final FileDownloadTask owner;

    FileDownloadTaskListener(final FileDownloadTask owner) {
        this.owner = owner;
    }


    @Override
    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        JniLib1747035603.cV(this, task, soFarBytes, totalBytes, 4475);
    }

    @Override
    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        JniLib1747035603.cV(this, task, soFarBytes, totalBytes, 4476);
    }

    @Override
    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        JniLib1747035603.cV(this, task, soFarBytes, totalBytes, 4474);
    }

    @Override
    public void completed(BaseDownloadTask task) {
        JniLib1747035603.cV(this, task, 4472);
    }

    @Override
    public void error(BaseDownloadTask task, Throwable e) {
        JniLib1747035603.cV(this, task, e, 4473);
    }

    /**
     * Left empty, so warn events have no effect on the owner.
     */
    @Override
    public void warn(BaseDownloadTask task) {

    }
}
