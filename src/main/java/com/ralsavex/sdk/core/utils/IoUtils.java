/*
 * Converts bytes to UTF-8 text and copies one file into another through a fixed 8 KB buffer.
 */
package com.ralsavex.sdk.core.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Stream helpers. */
public final class IoUtils {
    private IoUtils() {}

    public static String toText(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static void copy(File from, File to) throws IOException {
        // Both streams close when the copy ends or fails; an existing target is overwritten, and
        // read or write errors reach the caller.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
    }
}
