/*
 * Lazily creates one shared cached thread pool on the first execute and hands every runnable to
 * it.
 */
package com.ralsavex.sdk.core.utils.resource.downloader.inhouse;

import com.fort.andJni.JniLib1747035603;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    private static ExecutorService executor;

    public TaskExecutor() {
        JniLib1747035603.cV(this, 3672);
    }

    public static void execute(Runnable runnable) {
        if (executor == null) {
            // The unlocked check avoids locking once the pool exists; the recheck under the lock
            // stops two threads from each creating a pool.
            synchronized (TaskExecutor.class) {
                ExecutorService current = executor;
                if (current == null) {
                    executor = Executors.newCachedThreadPool();
                }
            }
        }
        // Reading the field once into a local makes the null check and execute use the same
        // reference.
        ExecutorService current = executor;
        if (current != null) {
            current.execute(runnable);
        }
    }

    private static void init() {
        JniLib1747035603.cV(3673);
    }
}
