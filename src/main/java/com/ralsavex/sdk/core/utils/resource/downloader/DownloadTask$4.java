/*
 * This adapter holds an owning task, a DownloadListenerGroup and a single DownloadListener, all
 * final and set in the constructor. It overrides only start, state-change and pause, and forwards
 * each with an index from 3619 to 3621. Every other callback is inherited from
 * DownloadCallbackAdapter.
 */
package com.ralsavex.sdk.core.utils.resource.downloader;

import com.ralsavex.sdk.core.utils.resource.DownloadCallbackAdapter;
import com.fort.andJni.JniLib1747035603;

final class DownloadTask$4 extends DownloadCallbackAdapter {
    final DownloadTask owner;
    final DownloadListenerGroup group;
    final DownloadListener listener;

    DownloadTask$4(DownloadTask owner, DownloadListenerGroup group, DownloadListener listener) {
        this.owner = owner;
        this.group = group;
        this.listener = listener;
    }

    @Override
    public final void onStart(DownloadTask p) {
        JniLib1747035603.cV(this, p, 3619);
    }


    @Override
    public final void onStateChanged(DownloadTask p, boolean loading) {
        JniLib1747035603.cV(this, p, loading, 3620);
    }

    @Override
    public final void onPause(DownloadTask p) {
        JniLib1747035603.cV(this, p, 3621);
    }

    private void eachListener() {
        JniLib1747035603.cV(this, 3622);
    }

}
