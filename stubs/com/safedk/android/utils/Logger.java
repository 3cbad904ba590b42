// Plain stand-in for SafeDK's logger (an outside ad-monitoring SDK that is not in any registry):
// only the member the code calls; it writes the message to logcat.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {}

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
