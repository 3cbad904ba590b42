/*
 * Runs QueueJob callbacks one after another on a single background HandlerThread, and holds them
 * until start is called. Each post method wraps the job in a QueueRunnable. Before start the
 * wrapper goes into pendingTasks. After start it is posted straight to workHandler, with the job
 * as the message token so cancel can find it. start builds the looper handler, sets running and
 * replays the buffer through QueueRunnable.dispatch, which measures delays from the moment of
 * start. QueueRunnable.run moves main-thread jobs to a lazily built main-looper handler, and it
 * skips work once stop has cleared running.
 */
package com.td.common.tools.queue;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.LinkedBlockingQueue;

public class HandlerQueue {
    /**
     * Holds wrappers posted before start, in insertion order. start drains it and cancelAll
     * empties it. A blocking queue, so adds from several threads do not corrupt it.
     */
    private final LinkedBlockingQueue<QueueRunnable> pendingTasks =
            new LinkedBlockingQueue<>();
    private Handler workHandler;
    private Handler mainHandler;
    private String name = "TDQueue";
    /**
     * start sets this true only after workHandler is assigned. stop sets it false, which also
     * makes runnables already queued return without running their job.
     */
    private volatile boolean running = false;
    private int priority;
    /**
     * Built in the constructor but started only by start. stop nulls it, so the next start builds
     * a new thread with the same name and priority.
     */
    private volatile HandlerThread thread;
    /**
     * The same Bundle is passed to every job and error callback. stop clears it.
     */
    private Bundle extras;
    /**
     * QueueRunnable reads this on the main thread when a job throws. When it is null, errors are
     * dropped.
     */
    private ErrorHandler errorHandler;

    /**
     * priority goes to HandlerThread as the thread priority. The one-argument constructor passes
     * 0.
     */
    public HandlerQueue(String name, int priority) {
        this.name = name;
        this.priority = priority;
        extras = new Bundle();
        this.thread = new HandlerThread(name, priority);
    }

    public HandlerQueue(String name) {
        this(name, 0);
    }

    public static HandlerQueue create(String name) {
        return new HandlerQueue(name);
    }

    public static HandlerQueue createDefault() {
        return create("ThingQueue");
    }

    /**
     * Blocks the worker thread as an ordinary job, so every job queued after it waits millis
     * longer. It goes through postNow, so it keeps FIFO order with other immediate posts.
     */
    public HandlerQueue sleep(long millis) {
        return postNow(new QueueJob() {
            @Override
            public void doing(HandlerQueue queue, Bundle extras) {
                try {
                    Thread.sleep(millis);
                } catch (Exception ignored) {
                }
            }

        });
    }

    /**
     * The job body runs on the main thread, not the worker, because the wrapper's first argument
     * is true and QueueRunnable.run hops to the main looper.
     */
    public HandlerQueue post(QueueJob r) {
        if (r == null) return this;
        final QueueRunnable runnable = new QueueRunnable(true, this, r);
        if (isRunning()) {
            Handler handler = workHandler;
            if (handler != null) {
                // The job doubles as the token, so cancel(job) can remove this message through
                // removeCallbacksAndMessages.
                handler.postAtTime(runnable, r, SystemClock.uptimeMillis());
            }
        } else {
            pendingTasks.add(runnable);
        }
        return this;
    }

    /**
     * When running, the delay counts from now. When buffered, it counts from start, because
     * dispatch adds delayMillis at that point. E.g. postDelayed(500) followed by start 2 s later
     * runs about 2.5 s after the post.
     */
    public HandlerQueue postDelayed(final long delayMillis, QueueJob runnable) {
        if (runnable == null) return this;
        QueueRunnable toRun = new QueueRunnable(HandlerQueue.this, runnable, QueueRunnable.TYPE_POST_DELAYED, delayMillis);
        if (isRunning()) {
            Handler handler = workHandler;
            if (handler != null) {
                handler.postAtTime(toRun, runnable, SystemClock.uptimeMillis() + delayMillis);
            }
        } else {
            pendingTasks.add(toRun);
        }
        return this;
    }

    /**
     * The delay elapses on the worker, then the job body runs on the main thread.
     */
    public HandlerQueue postDelayedOnMain(final long delayMillis, QueueJob runnable) {
        if (runnable == null) return this;
        QueueRunnable toRun = new QueueRunnable(true, HandlerQueue.this, runnable, QueueRunnable.TYPE_POST_DELAYED, delayMillis);
        if (isRunning()) {
            Handler handler = workHandler;
            if (handler != null) {
                handler.postAtTime(toRun, runnable, SystemClock.uptimeMillis() + delayMillis);
            }
        } else {
            pendingTasks.add(toRun);
        }
        return this;
    }

    /**
     * uptimeMillis is an absolute SystemClock.uptimeMillis time, and a buffered entry keeps it. If
     * that time has already passed at start, the handler runs the entry right away.
     */
    public HandlerQueue postAtTime(long uptimeMillis, QueueJob runnable) {
        if (runnable == null) return this;
        QueueRunnable toRun = new QueueRunnable(HandlerQueue.this, runnable, QueueRunnable.TYPE_POST_AT_TIME, uptimeMillis);
        if (isRunning()) {
            Handler handler = workHandler;
            if (handler != null) {
                handler.postAtTime(toRun, runnable, uptimeMillis);
            }
        } else {
            pendingTasks.add(toRun);
        }
        return this;
    }

    /**
     * Same as postAtTime, except the job body runs on the main thread.
     */
    public HandlerQueue postAtTimeCallback(long uptimeMillis, QueueJob runnable) {
        if (runnable == null) return this;
        QueueRunnable toRun = new QueueRunnable(true, HandlerQueue.this, runnable, QueueRunnable.TYPE_POST_AT_TIME, uptimeMillis);
        if (isRunning()) {
            Handler handler = workHandler;
            if (handler != null) {
                handler.postAtTime(toRun, runnable, uptimeMillis);
            }
        } else {
            pendingTasks.add(toRun);
        }
        return this;
    }

    public void cancel(QueueJob runnable) {
        if (runnable == null) return;
        // When not running, pendingTasks.remove matches by QueueRunnable.equals, which compares
        // only the job. It drops the first pending entry for that job, whatever its type. When
        // running, each message carries its job as token, so every waiting entry for it goes.
        QueueRunnable toClean = new QueueRunnable(HandlerQueue.this, runnable);
        if (isRunning()) {
            Handler handler = workHandler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(runnable);
            }
        } else {
            pendingTasks.remove(toClean);
        }
    }

    /**
     * Runs on the worker thread itself, unlike post, which hops to the main thread.
     */
    public HandlerQueue postNow(QueueJob runnable) {
        if (runnable == null) return HandlerQueue.this;
        QueueRunnable toRun = new QueueRunnable(HandlerQueue.this, runnable);
        if (isRunning()) {
            Handler handler = workHandler;
            if (handler != null) {
                handler.postAtTime(toRun, runnable, SystemClock.uptimeMillis());
            }
        } else {
            pendingTasks.add(toRun);
        }
        return HandlerQueue.this;
    }

    public Bundle getExtras() {
        return extras;
    }

    public ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public void setErrorHandler(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    public HandlerQueue startWithoutErrorHandler() {
        return start(null);
    }

    /**
     * Synchronized, so two concurrent starts cannot build two handlers or drain the buffer twice.
     * The error handler is replaced even when the queue is already running.
     */
    public synchronized HandlerQueue start(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
        if (isRunning()) return this;
        if (thread == null)
            thread = new HandlerThread(name, priority);
        // Only a thread in the NEW state is started, since starting a live thread throws.
        // getLooper then waits until the thread's looper exists.
        if (thread.getState().equals(Thread.State.NEW))
            thread.start();
        workHandler = new Handler(thread.getLooper());
        // running becomes true before the drain, so posts made during the drain go straight to
        // workHandler instead of into the buffer being emptied.
        running = true;
        QueueRunnable r;
        // Entries replay in insertion order. dispatch turns each stored type and number into an
        // absolute time counted from now.
        while ((r = pendingTasks.poll()) != null) {
            r.dispatch(workHandler);
        }
        return this;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Built lazily. stop nulls it, so a later call builds a new one.
     */
    public Handler getMainHandler() {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        return mainHandler;
    }

    /**
     * A null token removes every message each handler holds from this queue. That includes
     * main-thread job hops already waiting. Buffered entries are dropped too.
     */
    public void cancelAll() {
        if (workHandler != null)
            workHandler.removeCallbacksAndMessages(null);
        if (mainHandler != null)
            mainHandler.removeCallbacksAndMessages(null);
        pendingTasks.clear();
    }

    /**
     * quitSafely still delivers messages that are already due, but each QueueRunnable then sees
     * running false and returns. extras is cleared, not replaced, so jobs that kept the Bundle see
     * it empty. A second call finds thread null, and the catch swallows the resulting exception.
     */
    public void stop() {
        try {
            running = false;
            thread.quitSafely();
            thread = null;
            workHandler = null;
            mainHandler = null;
            extras.clear();
        } catch (Exception ignored) {
        }
    }
}
