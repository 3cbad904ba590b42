/*
 * Each callback this class overrides passes the listener, the task, any extra argument and a
 * distinct integer index to JniLib1747035603.cV, so no callback body runs in Java here. The fields
 * events, owner and lastBytes are package-private, and no Java statement in this class assigns
 * them.
 */
package com.ralsavex.sdk.core.utils.resource.downloader;

import com.ralsavex.sdk.others.resource.ResourceEntry;
import com.ralsavex.sdk.core.analytics.EventQueue;
import com.fort.andJni.JniLib1747035603;

/**
 * DownloadTask 使用的监听器实现，方法体位于本地库中。
 */
final class DownloadTask$1 implements DownloadListener {
    @Override
    public final void onStart(DownloadTask p) {
        JniLib1747035603.cV(this, p, 3600);
    }
    @Override
    public final void onRedirect(DownloadTask p, String msg) {
        JniLib1747035603.cV(this, p, msg, 3603);
    }

    @Override
    public final void onStateChanged(DownloadTask p, boolean state) {
        JniLib1747035603.cV(this, p, state, 3604);
    }

    @Override
    public final void onPause(DownloadTask p) {
        JniLib1747035603.cV(this, p, 3605);
    }

    @Override
    public final void onRetry(DownloadTask p) {
        JniLib1747035603.cV(this, p, 3608);
    }

    @Override
    public final void onComplete(DownloadTask p) {
        JniLib1747035603.cV(this, p, 3609);
    }
    @Override
    public final void onProgress(DownloadTask p, long ctm) {
        JniLib1747035603.cV(this, p, ctm, 3601);
    }

    @Override
    public final void onError(DownloadTask p, ResourceEntry e) {
        JniLib1747035603.cV(this, p, e, 3602);
    }


    @Override
    public final void onSpeedChanged(DownloadTask p, long spd) {
        JniLib1747035603.cV(this, p, spd, 3606);
    }
    @Override
    public final void onCancel(DownloadTask p) {
        JniLib1747035603.cV(this, p, 3607);
    }

    /**
     * No Java statement in this class sets this field.
     */
    EventQueue events;
    DownloadTask owner;
    long lastBytes;

    /**
     * The owner argument is not stored by a Java assignment. It goes, with index 3610, to the same
     * dispatch call the callbacks use.
     */
    DownloadTask$1(DownloadTask owner) {
        JniLib1747035603.cV(this, owner, 3610);
    }
}
