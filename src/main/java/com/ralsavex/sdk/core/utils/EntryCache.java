/*
 * Keeps a process-wide two-level map from trigger to event name to a list of rule maps, with every
 * read and write synchronized on one shared lock. putEntry stores or replaces a list,
 * containsEntry tests for it and getEntry returns it, so callers can check before fetching.
 */
package com.ralsavex.sdk.core.utils;

import com.fort.andJni.JniLib1747035603;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EntryCache {
    private final static Map<String, Map<String, List<Map<String, Object>>>> cache = new HashMap<>();
    /**
     * The literal autoboxes to an Integer, and that instance serves as the monitor for all access
     * to cache.
     */
    private final static Object lock = 0;

    public EntryCache() {
        JniLib1747035603.cV(this, 3079);
    }

    /**
     * True only when both keys are present; a null trigger or a null event name gives false.
     */
    public static boolean containsEntry(String trigger, String eventName) {
        synchronized (lock) {
            if (trigger == null) {
                return false;
            } else if (!cache.containsKey(trigger)) {
                return false;
            } else {
                Map<String, List<Map<String, Object>>> entry = cache.get(trigger);
                boolean contains = false;
                if (eventName != null && entry != null &&
                        entry.containsKey(eventName)) {
                    contains = true;
                }
                return contains;
            }
        }
    }

    public static List<Map<String, Object>> getEntry(String trigger, String eventName) {
        try {
            synchronized (lock) {
                // A missing trigger makes the first get return null so the second get throws, and
                // the catch turns that into a null result.
                return cache.get(trigger).get(eventName);
            }
        } catch (Throwable t) {
            return null;
        }
    }

    public static void putEntry(String trigger, String eventName, List<Map<String, Object>> entryRules) {
        // Null arguments are dropped silently, so cache never holds a null key or a null list, and
        // an existing list is replaced rather than merged.
        if (trigger == null || eventName == null || entryRules == null) return;
        try {
            synchronized (lock) {
                if (containsEntry(trigger, eventName)) {
                    cache.get(trigger).put(eventName, entryRules);
                } else if (cache.containsKey(trigger)) {
                    cache.get(trigger).put(eventName, entryRules);
                } else {
                    Map<String, List<Map<String, Object>>> entries = new HashMap<>();
                    entries.put(eventName, entryRules);
                    cache.put(trigger, entries);
                }
            }
        } catch (Throwable t) {
        }
    }
}
