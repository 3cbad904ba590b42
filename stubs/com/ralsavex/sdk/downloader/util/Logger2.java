// Small working replacement for the file-download library that the ralsavex SDK carries repackaged under
// its own package name (the library is not in the tree): only the members the SDK calls.
package com.ralsavex.sdk.downloader.util;

import android.util.Log;

/** Debug log of the downloader, off unless enabled. */
public final class Logger2 {
    public static boolean enabled = false;

    private Logger2() {}

    public static void debug(Class<?> source, String format, Object... args) {
        Log.d(source.getSimpleName(), FileDownloadUtils.formatString(format, args));
    }
}
