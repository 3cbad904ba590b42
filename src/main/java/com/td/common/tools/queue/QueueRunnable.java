/*
 * Wraps one QueueJob together with its scheduling kind and target thread, and serves as the
 * Runnable that HandlerQueue posts. dispatch turns the stored type and number into an absolute
 * post time. run checks that the owning queue still exists and is running, calls the job with the
 * queue's extras, and sends any exception to the queue's ErrorHandler on the main thread. The
 * queue is held weakly, so once it is collected, pending wrappers do nothing.
 */
package com.td.common.tools.queue;

import android.os.Handler;
import android.os.SystemClock;

import java.lang.ref.WeakReference;

public class QueueRunnable implements Runnable {
    /**
     * Only dispatch reads these kinds. HandlerQueue's direct posts compute the time themselves.
     */
    public static final int TYPE_POST = 1;
    public static final int TYPE_POST_AT_TIME = 2;
    public static final int TYPE_POST_DELAYED = 3;
    private final WeakReference<HandlerQueue> queueRef;
    private final QueueJob job;
    private final int type;
    private boolean onMainThread;
    /**
     * For TYPE_POST_DELAYED this is a relative delay. For TYPE_POST_AT_TIME it is an absolute
     * uptime.
     */
    private long delayMillis = 0;

    protected QueueRunnable(HandlerQueue queue, QueueJob job) {
        this(false, queue, job);
    }

    protected QueueRunnable(boolean onMainThread, HandlerQueue queue, QueueJob job) {
        this(onMainThread, queue, job, TYPE_POST, 0);
    }

    protected QueueRunnable(HandlerQueue queue, QueueJob job, int type, long delayMillis) {
        this(false, queue, job, type, delayMillis);
    }

    protected QueueRunnable(boolean onMainThread, HandlerQueue queue, QueueJob job, int type, long delayMillis) {
        this.onMainThread = onMainThread;
        this.queueRef = new WeakReference<>(queue);
        this.job = job;
        this.type = type;
        this.delayMillis = delayMillis;
    }

    protected void dispatch(Handler handler) {
        if (handler == null) return;
        if (type == TYPE_POST) {
            handler.postAtTime(this, job, SystemClock.uptimeMillis());
        } else if (type == TYPE_POST_AT_TIME) {
            handler.postAtTime(this, job, delayMillis);
        } else if (type == TYPE_POST_DELAYED) {
            handler.postAtTime(this, job, SystemClock.uptimeMillis() + delayMillis);
        }
    }

    /**
     * The match ignores type and thread and is kept consistent with hashCode, so a new wrapper
     * around the same job finds the buffered one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        QueueRunnable that = (QueueRunnable) o;
        return job != null ? job.equals(that.job) :
                that.job == null;
    }

    @Override
    public int hashCode() {
        return job != null ? job.hashCode() : 0;
    }

    @Override
    public void run() {
        if (queueRef == null || job == null) return;
        final HandlerQueue queue = queueRef.get();
        if (queue == null || !queue.isRunning()) return;
        // Main-thread jobs take a second hop, and the running check is not repeated inside it. A
        // hop already posted before stop still runs its job.
        if (onMainThread) {
            queue.getMainHandler().post(() -> {
                try {
                    job.doing(queue, queue.getExtras());
                } catch (Exception e) {
                    notifyError(queue, e);
                }
            });
        } else {
            try {
                job.doing(queue, queue.getExtras());
            } catch (Exception e) {
                // Errors on the worker are also reported on the main thread, so the ErrorHandler
                // runs on the main looper in both branches.
                queue.getMainHandler().post(() -> notifyError(queue, e));
            }
        }
    }

    private void notifyError(HandlerQueue handlerQueue, Exception e) {
        ErrorHandler errorHandler = handlerQueue.getErrorHandler();
        if (errorHandler != null) {
            errorHandler.onError(e, handlerQueue.getExtras());
        }
    }
}
