/*
 * A window handler with prepare, restore, apply and an extra public refresh. Each of these passes
 * the activity and callback to JniLib1747035603.cV with its own constant. hasCutout and
 * getCutoutHeight return the cZ and cI results for the window.
 */
package com.ralsavex.sdk.others.statusbar;

import android.app.Activity;
import android.view.Window;

import com.ralsavex.sdk.others.window.ActionCallback;
import com.ralsavex.sdk.others.window.BaseWindowHandler;
import com.fort.andJni.JniLib1747035603;

public class RestoringStrategy extends BaseWindowHandler {
    private static final String emptyText = "";

    @Override
    public void prepare(Activity activity, ActionCallback callback) {
        JniLib1747035603.cV(this, activity, callback, 5107);
    }

    @Override
    public void restore(Activity activity, ActionCallback callback) {
        JniLib1747035603.cV(this, activity, callback, 5108);
    }

    @Override
    public boolean hasCutout(Window window) {
        return JniLib1747035603.cZ(this, window, 5109);
    }

    @Override
    public int getCutoutHeight(Window window) {
        return JniLib1747035603.cI(this, window, 5110);
    }

    /**
     * refresh is not an override, so only callers holding a RestoringStrategy reference, rather
     * than a BaseWindowHandler, can reach it.
     */
    public void refresh(Activity activity, ActionCallback callback) {
        JniLib1747035603.cV(this, activity, callback, 5111);
    }

    @Override
    public void apply(Activity activity, ActionCallback callback) {
        JniLib1747035603.cV(this, activity, callback, 5112);
    }
}
