/*
 * Reports a failure to a RequestListener: run() passes the stored code and the message
 * ErrorCodes.getErrorMsg gives for it to fail(), then calls after(), the same closing call
 * SuccessRunnable makes after success().
 */
package com.ralsavex.sdk.others.network;

import com.ralsavex.sdk.core.others.ErrorCodes;
import com.fort.andJni.JniLib1747035603;

final class FailRunnable implements Runnable {
    int code;
    RequestListener listener;

    @Override
    public final void run() {
        this.listener.fail(this.code, ErrorCodes.getErrorMsg(this.code));
        this.listener.after();
    }

    FailRunnable(RequestListener listener, int code) {
        JniLib1747035603.cV(this, listener, Integer.valueOf(code), 5009);
    }
}
