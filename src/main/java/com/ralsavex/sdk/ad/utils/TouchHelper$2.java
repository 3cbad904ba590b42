/*
 * View.OnTouchListener that pairs a TouchHelper with a TouchFilter. Construction and every onTouch
 * event are handed to JniLib1747035603 calls, and the boolean from onTouch tells Android whether
 * the event was consumed.
 */
package com.ralsavex.sdk.ad.utils;

import android.view.MotionEvent;
import android.view.View;

import com.fort.andJni.JniLib1747035603;

public final class TouchHelper$2 implements View.OnTouchListener {
    TouchHelper.TouchFilter touchFilter;
    TouchHelper touchHelper;

    public TouchHelper$2(TouchHelper touchHelper, TouchHelper.TouchFilter touchFilter) {
        Object[] os = new Object[4];
        os[0] = this;
        os[1] = touchHelper;
        os[2] = touchFilter;
        os[3] = 2395;
        JniLib1747035603.cV(os);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return JniLib1747035603.cZ(this, v, event, 2394);
    }
}
