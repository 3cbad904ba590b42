/*
 * Holds the HTTP_RESPONSE event kind and a nested Types enum.
 */
package com.ralsavex.sdk.core.analytics;

/** Analytics events. */
public enum EventType {
    HTTP_RESPONSE;

    public enum Types {
        CACHEABLE
    }
}
