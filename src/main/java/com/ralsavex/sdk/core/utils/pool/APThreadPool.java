/*
 * Gives the SDK one shared cached thread pool, which starts threads on demand and reuses idle
 * ones.
 */
package com.ralsavex.sdk.core.utils.pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Thread pool of the SDK. */
public final class APThreadPool {
    private static final APThreadPool INSTANCE = new APThreadPool();
    private final ExecutorService executorService = Executors.newCachedThreadPool();

    private APThreadPool() {}

    public static APThreadPool getInstance() {
        return INSTANCE;
    }

    public void exec(Runnable runnable) {
        executorService.execute(runnable);
    }

    /**
     * This is the same executor exec uses, so shutting it down makes later exec calls rejected.
     */
    public ExecutorService getExecutorService() {
        return executorService;
    }
}
