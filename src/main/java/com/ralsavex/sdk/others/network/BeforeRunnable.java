/*
 * Wraps one RequestListener.before() call in a Runnable; run() calls before() on the stored
 * listener, which must not be null.
 */
package com.ralsavex.sdk.others.network;

import com.fort.andJni.JniLib1747035603;

final class BeforeRunnable implements Runnable {
    RequestListener listener;

    @Override
    public final void run() {
        this.listener.before();
    }

    BeforeRunnable(RequestListener listener) {
        JniLib1747035603.cV(this, listener, 5010);
    }
}
