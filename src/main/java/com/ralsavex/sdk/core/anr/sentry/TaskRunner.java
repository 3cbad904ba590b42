/*
 * Contract for running work now or after a delay, returning Futures, with a running check and a
 * settable timeout.
 */
package com.ralsavex.sdk.core.anr.sentry;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/** Runs tasks for the ANR watch. */
public interface TaskRunner {
    Future<?> submit(Runnable runnable);

    <T> Future<T> submit(Callable<T> callable);

    Future<?> submitDelayed(Runnable runnable, long delayMillis);

    boolean isRunning();

    void setTimeoutMillis(long millis);
}
