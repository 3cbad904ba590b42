package com.ralsavex.sdk.ad.utils;

import android.app.Activity;
import android.content.Context;

import com.fort.andJni.JniLib1747035603;

/**
 * Utility class for checking Activity lifecycle state
 */
public final class ActivityChecker {

    /**
     * Checks if the context's Activity is in a valid running state
     *
     * @param context The context to check (must be an Activity instance)
     * @return true if activity is alive and not finishing or destroyed
     */
    public static boolean isActivityAlive(Context context) {
        if (context != null && context instanceof Activity) {
            Activity activity = ((Activity) context);
            boolean isDestroyed = activity.isDestroyed();
            boolean isFinishing = activity.isFinishing();

            // Activity is alive if neither destroyed nor finishing
            return !(isDestroyed || isFinishing);
        }

        // Not an Activity context
        return false;
    }

    public ActivityChecker() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 2389;
        JniLib1747035603.cV(os);
    }
}
