/*
 * Handler bound to a caller-supplied Looper that keeps a reference to its NativeAdView. Each
 * message it receives is passed, with this handler, to JniLib1747035603.
 */
package com.ralsavex.sdk.others.views2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fort.andJni.JniLib1747035603;

final class NativeAdView$1 extends Handler {
	final NativeAdView owner;

    NativeAdView$1(NativeAdView w, Looper loop) {
        super(loop);
        owner = w;
    }

    @Override
    public final void handleMessage(Message msg) {
        JniLib1747035603.cV(this, msg, 4831);
    }
}
