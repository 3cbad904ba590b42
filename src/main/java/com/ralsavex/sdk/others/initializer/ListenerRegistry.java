/*
 * Keeps a process-wide set of listeners that one long event fires at once. Registration and
 * removal go through JniLib1747035603, and all three static methods lock the class. dispatch skips
 * null entries and empties the set afterwards, so a listener that wants a later event must
 * register again.
 */
package com.ralsavex.sdk.others.initializer;

import com.fort.andJni.JniLib1747035603;

import java.util.HashSet;
import java.util.Set;

public final class ListenerRegistry {

    /**
     * As a HashSet it has no fixed notification order, and listeners that are equal take up a
     * single slot.
     */
    private static final Set<Listener> listeners = new HashSet<Listener>();

    public ListenerRegistry() {
        JniLib1747035603.cV(this, 4971);
    }

    public static synchronized boolean register(Listener listener) {
        return JniLib1747035603.cZ(listener, 4972);
    }

    private static synchronized void unregister(Listener listener) {
        JniLib1747035603.cV(listener, 4973);
    }

    // Notifies every registered listener once, then forgets them all.
    public static final synchronized void dispatch(long event) {
        for (Listener listener : listeners) {
            if (listener != null) {
                listener.onEvent(event);
            }
        }
        listeners.clear();
    }

    public interface Listener {
        void onEvent(long event);
    }
}
