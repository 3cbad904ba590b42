package com.ralsavex.sdk.others.scheduler;

import android.content.Context;
import android.os.Handler;

/** Runs a task on the main thread after a delay. */
public final class TaskScheduler {
    private TaskScheduler() {}

    public static void schedule(Context context, Runnable task, long delayMillis) {
        new Handler(context.getMainLooper()).postDelayed(task, delayMillis);
    }
}
