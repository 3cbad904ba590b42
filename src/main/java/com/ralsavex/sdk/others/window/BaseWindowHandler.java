/*
 * Abstract base for window strategies that implements the lifecycle and status-bar methods of
 * WindowHandler by calling native code with a distinct selector per method. hasCutout and
 * getCutoutHeight are not implemented, so each concrete strategy must supply them.
 * getStatusBarHeight, attachListener and detachListener are final, so subclasses can override only
 * prepare, restore, reset and apply.
 */
package com.ralsavex.sdk.others.window;

import android.app.Activity;
import android.view.Window;

import com.fort.andJni.JniLib1747035603;

abstract public class BaseWindowHandler implements WindowHandler {

    public BaseWindowHandler() {
        // Initialized by native code
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 5056;
        JniLib1747035603.cV(os);
    }

    @Override
    public final int getStatusBarHeight(Window window) {
        return JniLib1747035603.cI(this, window, 5050);
    }

    @Override
    public void prepare(Activity activity, ActionCallback callback) {
        JniLib1747035603.cV(this, activity, callback, 5051);
    }

    /**
     * Attaching does nothing except call detachListener, so both share selector 5052.
     */
    @Override
    public final void attachListener(final Activity activity) {
        detachListener(activity);
    }

    @Override
    public final void detachListener(final Activity activity) {
        JniLib1747035603.cV(this, activity, 5052);
    }

    @Override
    public void restore(Activity activity, ActionCallback callback) {
        JniLib1747035603.cV(this, activity, callback, 5053);
    }

    @Override
    public void reset(final Activity activity, final ActionCallback callback) {
        JniLib1747035603.cV(this, activity, callback, 5054);
    }

    @Override
    public void apply(final Activity activity, final ActionCallback callback) {
        JniLib1747035603.cV(this, activity, callback, 5055);
    }

    /**
     * Uses selector 5058, separate from apply's 5055.
     */
    private void applyWithCallback(final Activity activity, final ActionCallback callback) {
        JniLib1747035603.cV(this, activity, callback, 5058);
    }

    /**
     * Also passes an int flag, selector 5057.
     */
    private void attachWithFlag(final Activity activity, final int flag, final ActionCallback callback) {
        JniLib1747035603.cV(this, activity, flag, callback, 5057);
    }
}
