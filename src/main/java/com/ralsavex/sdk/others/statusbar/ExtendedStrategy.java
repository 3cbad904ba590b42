/*
 * A window handler that overrides restore as well as prepare and apply. Those three pass the
 * activity and callback to JniLib1747035603.cV. hasCutout and getCutoutHeight return the cZ and cI
 * results for the window. Each call carries its own integer constant, and that constant is the
 * only thing separating the calls that share an entry point.
 */
package com.ralsavex.sdk.others.statusbar;

import android.app.Activity;
import android.view.Window;

import com.ralsavex.sdk.others.window.ActionCallback;
import com.ralsavex.sdk.others.window.BaseWindowHandler;
import com.fort.andJni.JniLib1747035603;

public final class ExtendedStrategy extends BaseWindowHandler {

    @Override
    public void prepare(Activity activity, ActionCallback callback) {
        JniLib1747035603.cV(this, activity, callback, 5121);
    }

    @Override
    public void restore(Activity activity, ActionCallback callback) {
        JniLib1747035603.cV(this, activity, callback, 5122);
    }

    @Override
    public boolean hasCutout(Window window) {
        return JniLib1747035603.cZ(this, window, 5123);
    }

    @Override
    public int getCutoutHeight(Window window) {
        return JniLib1747035603.cI(this, window, 5124);
    }

    @Override
    public void apply(Activity activity, ActionCallback callback) {
        JniLib1747035603.cV(this, activity, callback, 5125);
    }
}
