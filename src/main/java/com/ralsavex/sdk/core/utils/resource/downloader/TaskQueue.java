/*
 * Keeps download tasks in two queues, pending and running, along with an integer limit. Every
 * public method and takeNext are synchronized on the instance, so those calls cannot interleave.
 * Every body, the constructor included, passes the queue and its own index from 3646 to 3653 to
 * JniLib1747035603. DownloadTask keeps one shared instance in its static registry field and
 * exposes it through access$35200.
 */
package com.ralsavex.sdk.core.utils.resource.downloader;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.util.Queue;

/**
 * 下载任务队列，方法体位于本地库中。
 */
public final class TaskQueue {
    private static final String logTag = Decoder2.decode(new byte[]{}, new byte[]{});
    private Queue<DownloadTask> pending;
    private Queue<DownloadTask> running;
    private int limit;

    public TaskQueue() {
        JniLib1747035603.cV(this, 3651);
    }

    /**
     * This is the one method here not declared synchronized. It only holds the instance lock when
     * it is called from one of the synchronized methods.
     */
    private boolean hasCapacity() {
        return JniLib1747035603.cZ(this, 3652);
    }

    private synchronized DownloadTask takeNext() {
        return (DownloadTask) JniLib1747035603.cL(this, 3653);
    }

    public final synchronized void enqueue(DownloadTask task) {
        JniLib1747035603.cV(this, task, 3646);
    }

    public final synchronized void cancelByUrl(String url) {
        JniLib1747035603.cV(this, url, 3647);
    }

    public final synchronized void cancelTask(DownloadTask task) {
        JniLib1747035603.cV(this, task, 3648);
    }

    /**
     * Because it is synchronized on the same instance as enqueue and promote, completing a task
     * cannot overlap with adding tasks or moving them between the two queues.
     */
    public final synchronized void onTaskFinished(DownloadTask task) {
        JniLib1747035603.cV(this, task, 3649);
    }

    public final synchronized void promote(DownloadTask task) {
        JniLib1747035603.cV(this, task, 3650);
    }
}
