/*
 * View.OnTouchListener that pairs a TouchHelper with a TouchCallback. Construction and every
 * onTouch event are handed to JniLib1747035603 calls, and the boolean from onTouch tells Android
 * whether the event was consumed.
 */
package com.ralsavex.sdk.ad.utils;

import android.view.MotionEvent;
import android.view.View;

import com.fort.andJni.JniLib1747035603;

public final class TouchHelper$1 implements View.OnTouchListener {
    TouchHelper.TouchCallback callback;
    TouchHelper touchHelper;

    public TouchHelper$1(TouchHelper touchHelper, TouchHelper.TouchCallback callback) {
        Object[] os = new Object[4];
        os[0] = this;
        os[1] = touchHelper;
        os[2] = callback;
        os[3] = 2393;
        JniLib1747035603.cV(os);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return JniLib1747035603.cZ(this, view, event, 2392);
    }
}
