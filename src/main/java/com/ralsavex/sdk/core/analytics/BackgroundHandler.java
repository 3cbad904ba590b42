/*
 * Runs posted work one task at a time on a single background HandlerThread, created and started
 * when the class loads. The static block starts the thread before the handler field is
 * initialised. That order matters because the Handler needs the thread's Looper, and getLooper
 * returns null for a thread that has not started. post queues each Runnable in FIFO order on that
 * thread.
 */
package com.ralsavex.sdk.core.analytics;

import android.os.Handler;
import android.os.HandlerThread;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

public final class BackgroundHandler {
    private static final String TAG = Decoder2.decode(new byte[]{}, new byte[]{});

    private static HandlerThread handlerThread = new HandlerThread(Decoder2.decode(new byte[]{}, new byte[]{}));

    static {
        handlerThread.start();
        handlerThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            {
                JniLib1747035603.cV(new Object[]{this, 2674});
            }

            @Override
            public final void uncaughtException(Thread t, Throwable e) {
                JniLib1747035603.cV(this, t, e, 2673);
            }
        });
    }

    /**
     * Initialised after the static block in textual order, so the thread has already started;
     * getLooper waits until its looper is ready.
     */
    private static Handler handler = new Handler(handlerThread.getLooper());

    public static void post(Runnable runnable) {
        // The runnable executes on the background thread after earlier posted ones, not on the
        // caller's thread.
        handler.post(runnable);
    }

    public BackgroundHandler() {
        JniLib1747035603.cV(new Object[]{this, 2675});
    }

    private static void postDelayed(Runnable runnable, long delayMillis) {
        JniLib1747035603.cV(runnable, delayMillis, 2676);
    }
}
