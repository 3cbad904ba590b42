/*
 * Holds a static map from placement id to CacheEntry, each with a timestamp and a count, and
 * answers isCached for a placement and its settings. The constructor, the CacheEntry constructor
 * and isCached all pass their arguments with a selector to JniLib1747035603, so how the map is
 * filled and checked is decided there.
 */
package com.ralsavex.sdk.ad;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.util.HashMap;
import java.util.Map;

/**
 * 按广告位记录缓存条目，方法体由本地库实现
 */
public final class APADCache {

    private static final String TAG = Decoder2.decode(new byte[]{}, new byte[]{});

    private static final int DEFAULT_VERSION = 1;

    static final class CacheEntry {

        /**
         * Set through the constructor call to JniLib1747035603.cV, not by a Java assignment.
         */
        long timestamp;

        int count;

        public CacheEntry(long timestamp) {
            Object[] os = new Object[3];
            os[0] = this;
            os[1] = timestamp;
            os[2] = 657;
            JniLib1747035603.cV(os);
        }
    }

    /**
     * 广告位ID到缓存条目的映射
     */
    private static Map<String, CacheEntry> cache = new HashMap<>();

    public APADCache() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 658;
        JniLib1747035603.cV(os);
    }

    public static boolean isCached(String placementId, APADIntegrationGroup.APADIntegrationSettings settings) {
        return JniLib1747035603.cZ(placementId, settings, 659);
    }

}
