/*
 * Static file utilities for resolving a file from a path and name, reading text, writing content
 * and formatting a name, each sent with its own selector to the native entry point. The tags and
 * the date pattern are decoded once when the class loads.
 */
package com.ralsavex.sdk.others.storage;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.io.File;
import java.text.SimpleDateFormat;

/**
 * File helper utilities for app storage.
 */
public final class FileHelper {

    private static final String PATH_TAG = Decoder2.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String NAME_TAG = Decoder2.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * One formatter instance is created at class load and shared by every use in this class.
     */
    private static final SimpleDateFormat DATE_FORMAT =
            new SimpleDateFormat(Decoder2.decode(
                    new byte[]{},
                    new byte[]{}
            ));

    public FileHelper() {
        // Initialized by native code
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 5029;
        JniLib1747035603.cV(os);
    }

    private static File resolveFile(String path, String name) {
        return (File) JniLib1747035603.cL(path, name, 5030);
    }

    private static String readText(String pathName) {
        return (String) JniLib1747035603.cL(pathName, 5031);
    }

    /**
     * The only public operation, while resolving, reading and name formatting are private.
     */
    public static void writeFile(String path, String fileName, String content) {
        JniLib1747035603.cV(path, fileName, content, 5032);
    }

    private static String formatName(String name) {
        return (String) JniLib1747035603.cL(name, 5033);
    }
}
