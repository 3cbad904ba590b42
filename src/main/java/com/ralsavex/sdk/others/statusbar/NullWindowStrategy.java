/*
 * A handler for windows that get no cutout treatment. hasCutout always answers false and
 * getCutoutHeight always answers 0, while prepare and apply still pass the activity and callback,
 * with their own constants, to JniLib1747035603.cV.
 */
package com.ralsavex.sdk.others.statusbar;

import android.app.Activity;
import android.view.Window;

import com.ralsavex.sdk.others.window.ActionCallback;
import com.ralsavex.sdk.others.window.BaseWindowHandler;
import com.fort.andJni.JniLib1747035603;

public final class NullWindowStrategy extends BaseWindowHandler {

    @Override
    public void prepare(Activity activity, ActionCallback callback) {
        JniLib1747035603.cV(this, activity, callback, 5095);
    }

    @Override
    public void apply(Activity activity, ActionCallback callback) {
        JniLib1747035603.cV(this, activity, callback, 5096);
    }

    @Override
    public boolean hasCutout(Window window) {
        return false;
    }

    @Override
    public int getCutoutHeight(Window window) {
        return 0;
    }
}
