/*
 * Singleton TaskRunner: the private constructor and the INSTANCE field give one object per class
 * loader. Callers reach a runner through getInstance, which returns whatever JniLib1747035603.cL
 * yields, cast to TaskRunner.
 */
package com.ralsavex.sdk.core.anr.sentry;

import com.fort.andJni.JniLib1747035603;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

final class FutureRunner implements TaskRunner{
  private static final FutureRunner INSTANCE = new FutureRunner();

  private FutureRunner() {

  }

  @Override
  public final Future<?> submit(final Runnable runnable) {
    return new FutureTask<>(() -> null);
  }

  @Override
  public final <T> Future<T> submit(final Callable<T> callable) {
    return new FutureTask<>(() -> null);
  }

  @Override
  public final boolean isRunning() {
    return JniLib1747035603.cZ(this, 2846);
  }

  @Override
  public final void setTimeoutMillis(final long millis) {
  }

  @Override
  public final Future<?> submitDelayed(final Runnable runnable, final long delayMillis) {
    return new FutureTask<>(() -> null);
  }

  /**
   * Returns the instance, resolved natively.
   *
   * @return the instance
   */
  public static TaskRunner getInstance() {
    // The cast throws ClassCastException if the returned object is not a TaskRunner, and it lets a
    // null pass through unchanged.
    return (TaskRunner) JniLib1747035603.cL(2847);
  }
}
