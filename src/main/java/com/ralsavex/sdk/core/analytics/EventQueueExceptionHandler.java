/*
 * Uncaught-exception handler that holds an EventQueueThreadFactory; both its constructor and
 * uncaughtException pass their arguments to JniLib1747035603.cV.
 */
package com.ralsavex.sdk.core.analytics;

import com.fort.andJni.JniLib1747035603;

final class EventQueueExceptionHandler implements Thread.UncaughtExceptionHandler {
    EventQueueThreadFactory factory;

    EventQueueExceptionHandler(EventQueueThreadFactory factory) {
        JniLib1747035603.cV(this, factory, 2678);
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        JniLib1747035603.cV(this, thread, throwable, 2677);
    }
}
