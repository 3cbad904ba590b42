/*
 * Implements DownloadListener by forwarding each callback, together with this instance, the task
 * and any extra value, to JniLib1747035603.cV. A private byte-flag constructor and a private
 * delegate field sit alongside the public no-argument constructor.
 */
package com.ralsavex.sdk.core.utils.resource;

import com.ralsavex.sdk.core.utils.resource.downloader.DownloadListener;
import com.ralsavex.sdk.core.utils.resource.downloader.DownloadTask;
import com.ralsavex.sdk.others.resource.ResourceEntry;
import com.fort.andJni.JniLib1747035603;

public class DownloadCallbackAdapter implements DownloadListener {

    public DownloadCallbackAdapter() {
        // fields are initialised in native code
        JniLib1747035603.cV(this, 3583);
    }

    /**
     * Private, so only code inside this class can use this variant.
     */
    private DownloadCallbackAdapter(byte flag) {
        JniLib1747035603.cV(this, flag, 3584);
    }

    /**
     * Never assigned in Java code.
     */
    private DownloadListener delegate;

    @Override
    public void onStart(DownloadTask task) {
        JniLib1747035603.cV(this, task, 3573);
    }

    /**
     * Declared final, as are onError, onSpeedChanged and onCancel, so subclasses may override only
     * the start, redirect, state, pause, retry and complete callbacks.
     */
    @Override
    public final void onProgress(DownloadTask task, long progress) {
        JniLib1747035603.cV(this, task, progress, 3574);
    }

    @Override
    public final void onError(DownloadTask task, ResourceEntry entry) {
        JniLib1747035603.cV(this, task, entry, 3575);
    }

    @Override
    public void onRedirect(DownloadTask task, String newUrl) {
        JniLib1747035603.cV(this, task, newUrl, 3576);
    }

    @Override
    public void onStateChanged(DownloadTask task, boolean connected) {
        JniLib1747035603.cV(this, task, connected, 3577);
    }

    @Override
    public void onPause(DownloadTask task) {
        JniLib1747035603.cV(this, task, 3578);
    }

    @Override
    public final void onSpeedChanged(DownloadTask task, long speed) {
        JniLib1747035603.cV(this, task, speed, 3579);
    }

    @Override
    public final void onCancel(DownloadTask task) {
        JniLib1747035603.cV(this, task, 3580);
    }

    @Override
    public void onRetry(DownloadTask task) {
        JniLib1747035603.cV(this, task, 3581);
    }

    @Override
    public void onComplete(DownloadTask task) {
        JniLib1747035603.cV(this, task, 3582);
    }

}
