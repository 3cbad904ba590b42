/*
 * Contract for the strategies ImmersiveManager.initImpl selects: four lifecycle operations that
 * take an activity and an optional completion callback, plus window queries for cutout presence,
 * status-bar height and cutout height, and listener attach and detach.
 */
package com.ralsavex.sdk.others.window;

import android.app.Activity;
import android.view.Window;

public interface WindowHandler {
    void prepare(Activity activity, ActionCallback callback);

    void apply(Activity activity, ActionCallback callback);

    void restore(Activity activity, ActionCallback callback);

    void reset(Activity activity, ActionCallback callback);

    boolean hasCutout(Window window);

    int getStatusBarHeight(Window window);

    int getCutoutHeight(Window window);

    void attachListener(Activity activity);

    void detachListener(Activity activity);
}
