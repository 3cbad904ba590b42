/*
 * FileFilter built from a set of keys and passed by ResourceCacheManager to
 * FileUtils2.deleteMatching. Both its construction and its accept decision are handed to
 * JniLib1747035603.
 */
package com.ralsavex.sdk.core.utils.resource;

import com.fort.andJni.JniLib1747035603;

import java.io.File;
import java.io.FileFilter;
import java.util.Set;

final class StaleFileFilter implements FileFilter {
    // set and read by native code
    private Set<String> staleKeys;

    StaleFileFilter(Set<String> staleKeys) {
        JniLib1747035603.cV(this, staleKeys, 3597);
    }

    @Override
    public final boolean accept(File file) {
        return JniLib1747035603.cZ(this, file, 3596);
    }
}
