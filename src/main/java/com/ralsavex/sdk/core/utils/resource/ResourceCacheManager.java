/*
 * Keeps a process-wide map from remote URL to ResourceEntry, restored from a JSON string in
 * SharedPrefsStore when the singleton is first created. saveEntries writes valid entries back as
 * URL-to-target-path pairs, and cleanupUnused compares files in the resource directory with the
 * map and deletes the ones no entry accounts for. All persistence goes through one key,
 * STORAGE_KEY, under APCore's context.
 */
package com.ralsavex.sdk.core.utils.resource;

import com.ralsavex.sdk.core.APCore;
import com.ralsavex.sdk.core.utils.CoreUtils;
import com.ralsavex.sdk.core.utils.FileUtils2;
import com.ralsavex.sdk.ad.utils.JsonUtils;
import com.ralsavex.sdk.core.utils.LogUtils;
import com.ralsavex.sdk.core.utils.SharedPrefsStore;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.ralsavex.sdk.others.resource.ResourceEntry;
import com.fort.andJni.JniLib1747035603;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Resource cache manager
 */
public final class ResourceCacheManager {
    private static final String TAG = Decoder2.decode(new byte[]{}, new byte[]{});
    private static final String STORAGE_KEY = Decoder2.decode(new byte[]{}, new byte[]{});

    /**
     * Filled during construction, so the first getInstance call reads preferences. It is a
     * ConcurrentHashMap only when stored JSON exists and parses; otherwise it is a plain HashMap.
     */
    public Map<String, ResourceEntry> entries = loadEntries();
    private static ResourceCacheManager instance;

    /**
     * Synchronized so concurrent first calls create exactly one instance.
     */
    public static synchronized ResourceCacheManager getInstance() {
        if (instance == null) instance = new ResourceCacheManager();
        return instance;
    }

    private ResourceCacheManager() {
    }

    @SuppressWarnings("unchecked")
    private static Map<String, ResourceEntry> loadEntries() {
        try {
            Map<String, ResourceEntry> entries = new ConcurrentHashMap();
            // A missing key yields the empty default, which skips parsing and returns an empty
            // HashMap.
            String cacheJson = SharedPrefsStore.getStringStatic(APCore.getContext(), STORAGE_KEY, "");
            if (CoreUtils.isNotEmpty(cacheJson)) {
                Map<String, Object> map = JsonUtils.toMap(new JSONObject(cacheJson));
                for (String key : map.keySet()) {
                    // Each JSON value is turned back into text and parsed; null or invalid entries
                    // are dropped, so the map holds only valid ones.
                    ResourceEntry entry = ResourceEntry.parse(map.get(key).toString());
                    if (entry != null && entry.isValid()) entries.put(key, entry);
                }
                return entries;
            }
        } catch (Throwable ignore) {
        }
        // Reached on empty storage or on any parse error, discarding entries parsed before the
        // error.
        return new HashMap();
    }

    /**
     * Writes only entries that are non-null, valid and have a target path. Entries sharing a
     * remoteUrl overwrite each other, so the last one wins, and a null collection stores an empty
     * JSON object.
     */
    public final void saveEntries(Collection<ResourceEntry> entries) {
        JSONObject obj = new JSONObject();
        if (entries != null) {
            for (ResourceEntry entry : entries) {
                if (entry != null && entry.isValid() && entry.getTargetPath() != null) {
                    // A failing put skips just that entry.
                    try {
                        obj.put(entry.remoteUrl, entry.getTargetPath());
                    } catch (Throwable ignore) {
                    }
                }
            }
        }
        String jsonStr = obj.toString();
        SharedPrefsStore.putStringStatic(APCore.getContext(), STORAGE_KEY, jsonStr);
    }

    /**
     * Stale keys are the file keys on disk minus the source keys of mapped entries. For example,
     * files giving keys a, b and c with entries giving a leave b and c to delete.
     */
    public static void cleanupUnused(Map<String, ResourceEntry> entries) {
        List<File> files = FileUtils2.listFiles(APResourceManager.getResourceDir());
        Set<String> fileNameSet = new HashSet<>();
        Set<String> retainedKeys = new HashSet<>();

        for (File file : files) {
            String key = FileUtils2.fileKey(file);
            fileNameSet.add(key);
        }

        for (String url : entries.keySet()) {
            ResourceEntry entry = entries.get(url);
            // Null values are skipped; a HashMap-backed map can hold them.
            if (entry != null) {
                String key = FileUtils2.sourceKey(entry.getSource());
                retainedKeys.add(key);
            }
        }

        fileNameSet.removeAll(retainedKeys);
        Set<String> staleKeys = new HashSet<>(fileNameSet);
        LogUtils.i(TAG, Decoder2.decode(new byte[]{}, new byte[]{}) + staleKeys.size() + Decoder2.decode(new byte[]{}, new byte[]{}) + staleKeys);

        // Which files are removed depends on StaleFileFilter.accept for each file.
        StaleFileFilter filter = new StaleFileFilter(staleKeys);
        FileUtils2.deleteMatching(APResourceManager.getResourceDir(), filter);
    }

    /**
     * Same logging and deletion as the end of cleanupUnused, but for a caller-supplied set instead
     * of a computed one.
     */
    private static void deleteFiles(Set<String> paths) {
        LogUtils.i(TAG, Decoder2.decode(new byte[]{}, new byte[]{}) + paths.size() + Decoder2.decode(new byte[]{}, new byte[]{}) + paths);
        StaleFileFilter filter = new StaleFileFilter(paths);
        FileUtils2.deleteMatching(APResourceManager.getResourceDir(), filter);
    }

    private ResourceEntry findEntry(String key) {
        return (ResourceEntry) JniLib1747035603.cL(this, key, 3598);
    }

    private boolean isEntryValid(ResourceEntry entry) {
        return JniLib1747035603.cZ(this, entry, 3599);
    }
}
