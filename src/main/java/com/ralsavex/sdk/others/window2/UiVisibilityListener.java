/*
 * A listener that holds one Window in its window field. Its onSystemUiVisibilityChange hands
 * itself and the new visibility bits to JniLib1747035603.cV, and its private constructor likewise
 * passes itself, the window and a constant to cV.
 */
package com.ralsavex.sdk.others.window2;

import android.view.View;
import android.view.Window;

import com.fort.andJni.JniLib1747035603;

final class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    Window window;

    private UiVisibilityListener(Window w) {
        Object[] os = new Object[3];
        os[0] = this;
        os[1] = w;
        os[2] = 5065;
        JniLib1747035603.cV(os);
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        JniLib1747035603.cV(this, visibility, 5064);
    }
}
