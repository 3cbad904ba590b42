/*
 * Supplies a StateListDrawable from createStateDrawable, whose result is cast from
 * JniLib1747035603.cL. The public constructor passes the instance to JniLib1747035603.cV.
 */
package com.ralsavex.sdk.ad.utils;

import android.graphics.drawable.StateListDrawable;

import com.fort.andJni.JniLib1747035603;

/**
 * StateListDrawable factory
 */
public final class StateDrawableFactory {

    public StateDrawableFactory() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 2401;
        JniLib1747035603.cV(os);
    }

    public static StateListDrawable createStateDrawable() {
        return (StateListDrawable) JniLib1747035603.cL(2402);
    }
}
