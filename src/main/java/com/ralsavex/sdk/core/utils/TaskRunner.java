/*
 * Starts AsyncTasks on the executor of the shared APThreadPool instead of AsyncTask's default
 * executor.
 */
package com.ralsavex.sdk.core.utils;

import android.os.AsyncTask;

import com.ralsavex.sdk.core.utils.pool.APThreadPool;
import com.fort.andJni.JniLib1747035603;

@SuppressWarnings({"unused", "rawtypes"})
public final class TaskRunner {

    // Any Throwable, such as a null task or a task already started, goes to
    // CoreUtils.handleExceptions and is not rethrown, so the caller gets no sign the task never
    // ran.
    @SafeVarargs
    public static <T> void executeTask(final AsyncTask<T, ?, ?> task, final T... params) {
        try {
            task.executeOnExecutor(APThreadPool.getInstance().getExecutorService(), params);
        } catch (final Throwable t) {
            CoreUtils.handleExceptions(t);
        }
    }

    public TaskRunner() {
        JniLib1747035603.cV(this, 3358);
    }

}
