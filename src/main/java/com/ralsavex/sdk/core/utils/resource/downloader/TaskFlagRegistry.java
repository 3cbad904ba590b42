/*
 * Keeps at most one flag per url in a concurrent map, so download threads can set and read pause
 * or cancel state without locking.
 */
package com.ralsavex.sdk.core.utils.resource.downloader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Per-url flags of the download tasks: paused or cancelled. */
final class TaskFlagRegistry {
    private static final int PAUSED = 1;
    private static final int CANCELLED = 2;
    private final Map<String, Integer> flags = new ConcurrentHashMap<>();

    boolean isCancelled(String url) {
        return Integer.valueOf(CANCELLED).equals(flags.get(url));
    }

    boolean isPaused(String url) {
        return Integer.valueOf(PAUSED).equals(flags.get(url));
    }

    /**
     * Unpausing removes the url's entry, which clears a cancel flag too.
     */
    void setPaused(String url, boolean paused) {
        if (paused) {
            flags.put(url, PAUSED);
        } else {
            flags.remove(url);
        }
    }

    void clearState(String url) {
        flags.remove(url);
    }
}
