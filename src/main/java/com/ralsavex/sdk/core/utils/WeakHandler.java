package com.ralsavex.sdk.core.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/** A Handler that holds its callback weakly, so a pending message does not keep a view or timer alive. */
public final class WeakHandler extends Handler {
    private final WeakReference<IHandler> handler;

    public interface IHandler {
        void handleMessage(Message msg);
    }

    public WeakHandler(Looper looper, IHandler handler) {
        super(looper);
        this.handler = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler h = handler.get();
        if (h != null) {
            h.handleMessage(msg);
        }
    }
}
