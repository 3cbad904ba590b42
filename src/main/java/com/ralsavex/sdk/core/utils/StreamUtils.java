package com.ralsavex.sdk.core.utils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Reads a file as text; null when it cannot be read. */
public final class StreamUtils {
    private StreamUtils() {}

    public static String readFile(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
