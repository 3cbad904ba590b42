/*
 * RequestListener built from a URL and a SmallFileLoadListener, both of which the constructor
 * passes to JniLib1747035603. Each lifecycle callback (before, after, cancel, fail with its code
 * and message, and success with the response bytes) is handed on the same way together with this
 * instance.
 */
package com.ralsavex.sdk.core.utils;

import com.ralsavex.sdk.others.network.RequestListener;
import com.fort.andJni.JniLib1747035603;

final class SmallFileCallback implements RequestListener {
    String url;
    SmallFileLoadListener listener;

    SmallFileCallback(String url, SmallFileLoadListener listener) {
        Object[] os = new Object[4];
        os[0] = this;
        os[1] = url;
        os[2] = listener;
        os[3] = 3294;
        JniLib1747035603.cV(os);
    }

    @Override
    public final void after() {
        JniLib1747035603.cV(this, 3289);
    }

    @Override
    public final void before() {
        JniLib1747035603.cV(this, 3290);
    }


    @Override
    public final void cancel() {
        JniLib1747035603.cV(this, 3291);
    }

    @Override
    public final void fail(int cmd, String msg) {
        JniLib1747035603.cV(this, cmd, msg, 3292);
    }


    @Override
    public final void success(byte[] bytes) {
        JniLib1747035603.cV(this, bytes, 3293);
    }
}
