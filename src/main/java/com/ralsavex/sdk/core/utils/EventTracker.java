/*
 * Reports analytics events by EventType through one static method. Its body, like the
 * constructor's, is a single call into JniLib1747035603. The class also keeps static state: a log
 * tag and a set of strings shared by every caller.
 */
package com.ralsavex.sdk.core.utils;

import com.ralsavex.sdk.core.analytics.EventType;
import com.fort.andJni.JniLib1747035603;

import java.util.HashSet;
import java.util.Set;

public final class EventTracker {

    private static final String TAG = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{});
    /**
     * Plain HashSet held for the life of the process and shared by every caller of report.
     */
    private static final Set<String> seenKeys = new HashSet<>();

    public EventTracker() {
        JniLib1747035603.cV(this, 3746);
    }

    public static void report(EventType eventType) {
        JniLib1747035603.cV(eventType, 3747);
    }
}
