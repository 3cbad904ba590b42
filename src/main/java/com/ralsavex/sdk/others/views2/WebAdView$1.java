/*
 * Handler bound to a caller-supplied Looper that keeps a reference to its WebAdView. Each message
 * it receives is passed, with this handler, to JniLib1747035603.
 */
package com.ralsavex.sdk.others.views2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fort.andJni.JniLib1747035603;

final class WebAdView$1 extends Handler {
	final WebAdView owner;

    WebAdView$1(WebAdView w, Looper loop) {
        super(loop);
        owner = w;
    }

    @Override
    public final void handleMessage(Message msg) {
        JniLib1747035603.cV(this, msg, 4842);
    }
}
