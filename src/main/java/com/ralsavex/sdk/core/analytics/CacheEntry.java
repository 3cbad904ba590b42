/*
 * Holds one cached row: a key, a value and an integer kept in lastAccess.
 * AnalyticsDatabase.readEntries fills these package-private fields directly.
 */
package com.ralsavex.sdk.core.analytics;

import com.fort.andJni.JniLib1747035603;

public final class CacheEntry {
    /**
     * readEntries sets these from the key, value and count columns; the private accessors read and
     * write the same fields.
     */
    String key;
    String value;
    int lastAccess;

    private String getKey() {
        return key;
    }

    private void setKey(String key) {
        this.key = key;
    }

    private String getValue() {
        return value;
    }

    private void setValue(String value) {
        this.value = value;
    }

    private int getLastAccess() {
        return lastAccess;
    }

    private void setLastAccess(int lastAccess) {
        this.lastAccess = lastAccess;
    }

    public CacheEntry() {
        JniLib1747035603.cV(new Object[]{this, 2657});
    }

    @Override
    public final String toString() {
        return (String) JniLib1747035603.cL(this, 2656);
    }
}
