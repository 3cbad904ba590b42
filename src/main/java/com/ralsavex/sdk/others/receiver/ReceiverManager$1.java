/*
 * Handler bound to the given Looper that carries ReceiverManager's delivery messages; it keeps its
 * owning manager and passes itself and each Message to JniLib1747035603.
 */
package com.ralsavex.sdk.others.receiver;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fort.andJni.JniLib1747035603;

final class ReceiverManager$1 extends Handler {

    final ReceiverManager manager;

    ReceiverManager$1(ReceiverManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message msg) {
        JniLib1747035603.cV(this, msg, 4978);
    }
}
