/*
 * HttpClient.deliverSuccess posts this to the main-thread Handler; run() hands the response bytes
 * to success() and then calls after().
 */
package com.ralsavex.sdk.others.network;

import com.fort.andJni.JniLib1747035603;

final class SuccessRunnable implements Runnable {
    byte[] body;
    RequestListener listener;

    @Override
    public final void run() {
        this.listener.success(this.body);
        this.listener.after();
    }

    SuccessRunnable(RequestListener listener, byte[] body) {
        JniLib1747035603.cV(this, listener, body, 5008);
    }
}
