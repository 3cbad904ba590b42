/*
 * This Runnable restarts its task by calling owner.startAsync(). DownloadTask.access$35400
 * schedules it to run after the retryDelay from DownloadConfig.
 */
package com.ralsavex.sdk.core.utils.resource.downloader;

import com.fort.andJni.JniLib1747035603;

final class DownloadTask$5 implements Runnable {
    DownloadTask owner;

    @Override
    public final void run() {
        owner.startAsync();
    }

    DownloadTask$5(DownloadTask owner) {
        JniLib1747035603.cV(this, owner, 3623);
    }

}
