/*
 * Relays progress updates for a ProgressDownloadTask to JniLib1747035603. The constructor does not
 * assign the non-final owner field itself; it passes the owner with this to the native call.
 */
package com.ralsavex.sdk.others.download;

import com.ralsavex.sdk.downloaderpr.Progress;
import com.ralsavex.sdk.downloaderpr.ProgressListener;
import com.fort.andJni.JniLib1747035603;

final class ProgressDownloadListener implements ProgressListener {
    ProgressDownloadTask owner;

    ProgressDownloadListener(final ProgressDownloadTask owner) {
        Object[] os = new Object[3];
        os[0] = this;
        os[1] = owner;
        os[2] = 4493;
        JniLib1747035603.cV(os);
    }

    @Override
    public void onProgress(Progress progress) {
        JniLib1747035603.cV(this, progress, 4492);
    }
}
