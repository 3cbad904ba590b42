/*
 * Static entry points for recording events: a typed event with a data map, the same with an
 * explicit timestamp, or a raw type and data string pair; each body hands its arguments to
 * JniLib1747035603.cV.
 */
package com.ralsavex.sdk.core.analytics;

import com.fort.andJni.JniLib1747035603;

import java.util.Map;

public final class EventLogger {
    public EventLogger() {
        JniLib1747035603.cV(this, 2696);
    }

    public static void track(EventType eventType, Map<String, Object> eventData) {
        JniLib1747035603.cV(eventType, eventData, 2697);
    }

    private static void trackAt(EventType eventType, Map<String, Object> eventData, long timestamp) {
        JniLib1747035603.cV(eventType, eventData, timestamp, 2698);
    }

    public static void trackRaw(String eventType, String rawData) {
        JniLib1747035603.cV(eventType, rawData, 2699);
    }
}
