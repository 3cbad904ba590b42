/*
 * This callback adapter overrides start, redirect, state-change, pause, retry and complete, and
 * passes each one to JniLib1747035603.cV with its own index from 3612 to 3617. The owner is
 * assigned directly in the constructor, so it is already set when any callback runs. Callbacks it
 * does not override are inherited from DownloadCallbackAdapter.
 */
package com.ralsavex.sdk.core.utils.resource.downloader;

import com.ralsavex.sdk.core.utils.resource.DownloadCallbackAdapter;
import com.fort.andJni.JniLib1747035603;

final class DownloadTask$3 extends DownloadCallbackAdapter {
    final DownloadTask owner;

    DownloadTask$3(DownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onStart(DownloadTask p) {
        JniLib1747035603.cV(this, p, 3612);
    }

    @Override
    public final void onRedirect(DownloadTask p, String msg) {
        JniLib1747035603.cV(this, p, msg, 3613);
    }

    @Override
    public final void onStateChanged(DownloadTask p, boolean status) {
        JniLib1747035603.cV(this, p, status, 3614);
    }

    @Override
    public final void onPause(DownloadTask p) {
        JniLib1747035603.cV(this, p, 3615);
    }

    @Override
    public final void onRetry(DownloadTask p) {
        JniLib1747035603.cV(this, p, 3616);
    }

    @Override
    public final void onComplete(DownloadTask p) {
        JniLib1747035603.cV(this, p, 3617);
    }

    /**
     * No Java code in this class calls this private method. Its whole body is the call with index
     * 3618.
     */
    private void eachListener() {
        JniLib1747035603.cV(this, 3618);
    }
}
