/*
 * Holds two lazily created Handlers: one on the main looper, and one on a HandlerThread started on
 * first use. Each has its own lock object, so concurrent first callers share a single instance.
 * The posting, init, release and state methods return or act through JniLib1747035603 calls.
 * RemoveCallbacksTask in this package reaches the worker handler through the package-private
 * getWorkerHandler.
 */
package com.ralsavex.sdk.others.window2;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

/**
 * Handler 帮助类，用于创建和管理前台与后台 Handler
 */
public final class HandlerHelper {

    /** 主线程 handler */
    private static Handler mainHandler;
    /**
     * Guards the creation of mainHandler; it is separate from workerLock, so main and worker setup
     * never wait on each other.
     */
    private static final Object mainLock = new Object();

    public HandlerHelper() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 5078;
        JniLib1747035603.cV(os);
    }

    /**
     * The main handler is built once and then reused; holding the lock makes the null check and
     * the assignment a single step.
     */
    private static Handler getMainHandler() {
        synchronized (mainLock) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }

            return mainHandler;
        }
    }

    private static void removeMainCallbacks(Runnable r) {
        getMainHandler().removeCallbacks(r);
    }

    // -- 后台工作线程 WorkerHandler --

    /** 后台工作线程 handler */
    private static Handler workerHandler;
    /** 工作线程锁 */
    private static final Object workerLock = new Object();

    /**
     * Package-private so that RemoveCallbacksTask can clear work queued here. The first call
     * starts a HandlerThread named from Decoder2 and binds a Handler to its looper. Later calls
     * return that same handler, and nothing here quits the thread.
     */
    static Handler getWorkerHandler() {
        synchronized (workerLock) {
            if (workerHandler == null) {
                HandlerThread handlerThread = new HandlerThread(Decoder2.decode(new byte[]{}, new byte[]{}));
                // getLooper returns null for a thread that was never started, so start must come
                // before it.
                handlerThread.start();
                workerHandler = new Handler(handlerThread.getLooper());
            }

            return workerHandler;
        }
    }

    /**
     * Calling this creates the worker thread if it does not exist yet.
     */
    private static void removeWorkerCallbacks(Runnable r) {
        getWorkerHandler().removeCallbacks(r);
    }

    public static boolean isSupported() {
        return JniLib1747035603.cZ(5082);
    }

    private static void initWithContext(Context context) {
        JniLib1747035603.cV(context, 5079);
    }
    private static void scheduleInit(Context context, long delayMillis) {
        JniLib1747035603.cV(context, delayMillis, 5080);
    }
    private static boolean isReady() {
        return JniLib1747035603.cZ(5092);
    }
    private static boolean isActive() {
        return JniLib1747035603.cZ(5093);
    }
    private static void releaseContext(Context context) {
        JniLib1747035603.cV(context, 5087);
    }
    private static String getName() {
        return (String) JniLib1747035603.cL(5094);
    }

    private static void logMessage(String message) {
        JniLib1747035603.cV(message, 5081);
    }

    private static boolean postRunnable(Context context, Runnable r) {
        return JniLib1747035603.cZ(context, r, 5083);
    }

    private static boolean postRunnableAlt(Context context, Runnable r) {
        return JniLib1747035603.cZ(context, r, 5088);
    }

    public static boolean postRunnableDelayed(Context context, Runnable r, long delayMillis) {
        return JniLib1747035603.cZ(context, r, delayMillis, 5084);
    }

    private static boolean postRunnableAltDelayed(Context context, Runnable r, long delay) {
        return JniLib1747035603.cZ(context, r, delay, 5089);
    }

    /**
     * postTask and the other posting methods return whatever boolean JniLib1747035603.cZ gives for
     * the runnable, any delay and the constant.
     */
    public static boolean postTask(Runnable r) {
        return JniLib1747035603.cZ(r, 5085);
    }

    public static boolean postTaskDelayed(Runnable r, long delayMillis) {
        return JniLib1747035603.cZ(r, delayMillis, 5086);
    }

    public static boolean postTaskAlt(Runnable r) {
        return JniLib1747035603.cZ(r, 5090);
    }

    private static boolean postTaskAltDelayed(Runnable r, long delayMillis) {
        return JniLib1747035603.cZ(r, delayMillis, 5091);
    }
}
