/*
 * Keeps an in-memory queue of CacheEntry events that mirrors rows of one AnalyticsDatabase table.
 * loadEvents reads the table in pages of BATCH_SIZE and turns each stored value into plain text by
 * decoding and decrypting it. Readable rows go into pendingEvents and unreadable ones are
 * scheduled for removal. While pages come back full and no trimming is needed, it schedules itself
 * for the next page. trimOverflow caps pendingEvents at MAX_CACHE_SIZE, and deleteEvents removes
 * rows for a given list. All database writes go through the executor, so they run after the
 * calling method has returned.
 */
package com.ralsavex.sdk.core.analytics;

import android.text.TextUtils;
import android.util.Base64;

import com.ralsavex.sdk.core.utils.CoreUtils;
import com.ralsavex.sdk.core.utils.CryptUtils;
import com.ralsavex.sdk.core.utils.LogUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class EventQueue {
    /**
     * Page size for loadEvents; a page with fewer rows than this marks the table as fully read.
     */
    private static final int BATCH_SIZE = 30;
    private static final String CIPHER_KEY = Decoder2.decode(new byte[]{}, new byte[]{});
    private static final String CIPHER_IV = Decoder2.decode(new byte[]{}, new byte[]{});
    /**
     * Upper bound on pendingEvents; trimOverflow removes anything beyond it from the head of the
     * queue and from the table.
     */
    private static final int MAX_CACHE_SIZE = 2000;
    /**
     * Shared stateless comparator that puts loaded entries in ascending lastAccess order.
     */
    private static final EntryComparator ENTRY_COMPARATOR = new EntryComparator();
    /**
     * Concurrent queue so that the executor thread and callers can add and poll without extra
     * locking; trimOverflow drops entries from its head, which holds the earliest added.
     */
    ConcurrentLinkedQueue<CacheEntry> pendingEvents;
    AnalyticsDatabase database;
    String tableName;
    private ScheduledExecutorService executor;
    /**
     * After loadEvents finishes, this is false only while a follow-up page load is scheduled.
     */
    boolean exhausted;
    private String logTag;

    // Construction is carried out in native code.
    private EventQueue(String tag, AnalyticsDatabase db) {
        JniLib1747035603.cV(this, tag, db, 2692);
    }

    protected final void initialize() {
        JniLib1747035603.cV(this, 2688);
    }

    /**
     * Synchronized with trimOverflow, addEntry and addEntries, so one page is added and trimmed
     * without interleaving. The offset is bound as the single selection argument, and each later
     * page uses the smallest lastAccess of the previous one.
     */
    private synchronized void loadEvents(int offset) {
        LogUtils.i(logTag, Decoder2.decode(new byte[]{}, new byte[]{}) + BATCH_SIZE + Decoder2.decode(new byte[]{}, new byte[]{}) + offset);

        LinkedList<CacheEntry> loadedEntries = new LinkedList<>();
        // A closed or missing database, or a negative offset, skips the query; the empty list then
        // sets exhausted and ends loading.
        if (database.database != null && database.database.isOpen() && offset >= 0) {
            loadedEntries.addAll(AnalyticsDatabase.readEntries(database.database.query(tableName, null,
                    Decoder2.decode(new byte[]{}, new byte[]{}),
                    new String[]{String.valueOf(offset)}, null, null,
                    Decoder2.decode(new byte[]{}, new byte[]{}),
                    String.valueOf(BATCH_SIZE))));
            LogUtils.i(AnalyticsDatabase.TAG, Decoder2.decode(new byte[]{}, new byte[]{}) + tableName
                    + Decoder2.decode(new byte[]{}, new byte[]{}) + offset
                    + Decoder2.decode(new byte[]{}, new byte[]{}) + BATCH_SIZE
                    + Decoder2.decode(new byte[]{}, new byte[]{}) + loadedEntries.size()
                    + Decoder2.decode(new byte[]{}, new byte[]{}) + loadedEntries);
        }
        // Example: a full page of 30 rows leaves exhausted false, while a page of 29 sets it true.
        exhausted = loadedEntries.size() < BATCH_SIZE;

        final int timestamp;
        if (!exhausted) {
            // Sorting happens only for a full page, so getFirst never runs on an empty list; the
            // smallest lastAccess becomes the next offset.
            Collections.sort(loadedEntries, ENTRY_COMPARATOR);
            timestamp = loadedEntries.getFirst().lastAccess;
        } else {
            // With no next page, this value is only logged.
            timestamp = 0;
        }

        LogUtils.i(logTag, Decoder2.decode(new byte[]{}, new byte[]{}) + loadedEntries.size() + Decoder2.decode(new byte[]{}, new byte[]{}) + offset + Decoder2.decode(new byte[]{}, new byte[]{}) + timestamp + Decoder2.decode(new byte[]{}, new byte[]{}) + exhausted);

        for (int i = 0; i < loadedEntries.size(); i++) {
            final String key = loadedEntries.get(i).key;
            String encodedValue = loadedEntries.get(i).value;
            int timestamp2 = loadedEntries.get(i).lastAccess;
            CacheEntry entry = null;
            // Stored values go through Base64 decoding, then decryption with the static key and
            // IV, then a second Base64 decoding into text. An empty value or a null result from
            // decryption leaves entry null.
            if (!TextUtils.isEmpty(encodedValue)) {
                byte[] encryptedBytes = Base64.decode(encodedValue, 0);
                byte[] decryptedBytes = CryptUtils.decryptBytes(encryptedBytes, CIPHER_KEY, CIPHER_IV);
                if (decryptedBytes != null) {
                    String jsonValue = new String(Base64.decode(decryptedBytes, 0));
                    // Only the value is set here; key and lastAccess are copied from the row
                    // further down.
                    CacheEntry cacheEntry = new CacheEntry();
                    cacheEntry.value = jsonValue;
                    entry = cacheEntry;
                }
            }

            if (entry == null) {
                // An unreadable row is handed to executeSql by key on the executor, so it is not
                // loaded again on later passes.
                executor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        database.executeSql(tableName, key, Decoder2.decode(new byte[]{}, new byte[]{}));
                    }
                });
            } else {
                entry.key = key;
                entry.lastAccess = timestamp2;
                pendingEvents.add(entry);
            }
        }

        // A next page is loaded only when this page was full and nothing had to be trimmed. After
        // an overflow, loading stops because the cache already holds MAX_CACHE_SIZE entries.
        if (!trimOverflow() && !exhausted) {
            LogUtils.i(logTag, Decoder2.decode(new byte[]{}, new byte[]{}));
            // Load the next page shortly, starting from the first entry's position.
            executor.schedule(new Runnable() {
                @Override
                public final void run() {
                    loadEvents(timestamp);
                }
            }, 100L, TimeUnit.MILLISECONDS);
            return;
        }
        // Reached after a short page or after trimming, and marks loading as finished.
        exhausted = true;
    }

    private boolean isExhausted() {
        return exhausted;
    }

    public final synchronized void addEntry(CacheEntry entry) {
        JniLib1747035603.cV(this, entry, 2689);
    }

    public final synchronized void addEntries(LinkedList<CacheEntry> list) {
        JniLib1747035603.cV(this, list, 2690);
    }

    /**
     * Returns true when it trimmed. Example: with 2030 pending entries, excess is 30, so 30
     * entries are polled from the head, and their keys are passed together in one
     * executeSqlWithArgs call.
     */
    private synchronized boolean trimOverflow() {
        boolean overflow = pendingEvents.size() > MAX_CACHE_SIZE;
        LogUtils.i(logTag, Decoder2.decode(new byte[]{}, new byte[]{}) + pendingEvents.size() + Decoder2.decode(new byte[]{}, new byte[]{}) + overflow);

        if (overflow) {
            int excess = pendingEvents.size() - MAX_CACHE_SIZE;
            LinkedList<CacheEntry> scheduledEntries = new LinkedList<>();

            String[] keysToDelete = new String[excess];
            LogUtils.i(logTag, Decoder2.decode(new byte[]{}, new byte[]{}) + excess + Decoder2.decode(new byte[]{}, new byte[]{}) + scheduledEntries);

            for (int i = 0; i < excess; i++) {
                // If another thread empties the queue first, poll returns null and that slot in
                // keysToDelete stays null.
                CacheEntry entry = pendingEvents.poll();
                if (entry != null) {
                    scheduledEntries.add(entry);
                    keysToDelete[i] = entry.key;
                }
            }

            // The delete runs later on the executor, while the entries have already left
            // pendingEvents.
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    database.executeSqlWithArgs(tableName, keysToDelete, Decoder2.decode(new byte[]{}, new byte[]{}));
                }
            });

            LogUtils.i(logTag, Decoder2.decode(new byte[]{}, new byte[]{}) + pendingEvents.size());
        }

        return overflow;
    }

    /**
     * Does nothing for a null or empty list or a null database. Keys are copied into an array now,
     * so later changes to the list do not affect the delete. The errorMessage is passed as the
     * third argument to executeSqlWithArgs. The entries are not removed from pendingEvents here.
     */
    public final void deleteEvents(final LinkedList<CacheEntry> entries, final String errorMessage) {
        if (entries == null || entries.size() == 0 || database == null) {
            return;
        }

        LogUtils.i(logTag, Decoder2.decode(new byte[]{}, new byte[]{}) + entries.size() + Decoder2.decode(new byte[]{}, new byte[]{}) + errorMessage + Decoder2.decode(new byte[]{}, new byte[]{}) + entries);

        final String[] keysToDelete = new String[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            keysToDelete[i] = entries.get(i).key;
        }

        executor.execute(new Runnable() {
            @Override
            public final void run() {
                database.executeSqlWithArgs(tableName, keysToDelete, errorMessage);
            }
        });
    }

    public final synchronized LinkedList<CacheEntry> getEntries() {
        return (LinkedList<CacheEntry>) JniLib1747035603.cL(this, 2691);
    }

    private static CacheEntry parseEntry(String json) {
        return (CacheEntry) JniLib1747035603.cL(json, 2693);
    }

    private static String serializeEntry(CacheEntry entry) throws Exception {
        return (String) JniLib1747035603.cL(entry, 2695);
    }

    public static EventQueue create(String tag, AnalyticsDatabase db) {
        return (EventQueue) JniLib1747035603.cL(tag, db, 2694);
    }

    /**
     * Raw Comparator used by loadEvents; if either entry is null the two compare as equal,
     * otherwise they are ordered by subtracting their lastAccess values.
     */
    static final class EntryComparator implements Comparator {
        private EntryComparator() {
        }

        @Override
        public final int compare(Object obj1, Object obj2) {
            CacheEntry entry1 = (CacheEntry) obj1;
            CacheEntry entry2 = (CacheEntry) obj2;
            return entry1 == null || entry2 == null ? 0 : entry1.lastAccess - entry2.lastAccess;
        }

        private static int compareEntries(CacheEntry entry1, CacheEntry entry2) {
            return JniLib1747035603.cI(entry1, entry2, 2687);
        }
    }
}
