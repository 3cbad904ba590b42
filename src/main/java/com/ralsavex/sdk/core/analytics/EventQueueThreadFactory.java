/*
 * ThreadFactory that holds an EventQueue; newThread returns the Thread that JniLib1747035603.cL
 * gives back for this factory and the runnable.
 */
package com.ralsavex.sdk.core.analytics;

import com.fort.andJni.JniLib1747035603;

import java.util.concurrent.ThreadFactory;

final class EventQueueThreadFactory implements ThreadFactory {
    EventQueue queue;

    EventQueueThreadFactory(EventQueue queue) {
        JniLib1747035603.cV(this, queue, 2680);
    }

    @Override
    public final Thread newThread(final Runnable r) {
        return (Thread) JniLib1747035603.cL(this, r, 2679);
    }
}
