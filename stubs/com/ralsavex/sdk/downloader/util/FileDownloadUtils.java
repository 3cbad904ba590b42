// Small working replacement for the file-download library that the ralsavex SDK carries repackaged under
// its own package name (the library is not in the tree): only the members the SDK calls.
package com.ralsavex.sdk.downloader.util;

import java.util.Locale;

public final class FileDownloadUtils {
    private FileDownloadUtils() {}

    public static String formatString(String format, Object... args) {
        return String.format(Locale.ENGLISH, format, args);
    }
}
