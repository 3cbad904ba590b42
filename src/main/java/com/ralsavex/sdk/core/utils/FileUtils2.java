package com.ralsavex.sdk.core.utils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** File helpers. */
public final class FileUtils2 {
    private FileUtils2() {}

    public static File getFile(String path) {
        return new File(path);
    }

    public static boolean createDirectory(File dir) {
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Makes the parent directory and an empty file. */
    public static boolean prepareFile(File file) {
        File parent = file.getParentFile();
        if (parent != null && !createDirectory(parent)) {
            return false;
        }
        try {
            return file.isFile() || file.createNewFile();
        } catch (IOException e) {
            CoreUtils.handleExceptions(e);
            return false;
        }
    }

    /** MD5 of the file's bytes as lower-case hex; "" when it cannot be read. */
    public static String getMd5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                digest.update(buf, 0, n);
            }
            return HexUtils.toHexWithCase(digest.digest(), false);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getFileHash(String path) {
        return getMd5(path);
    }

    public static List<File> listFiles(String dir) {
        File[] files = new File(dir).listFiles();
        return files == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(files));
    }

    /** Cache key of a cached file: its name. */
    public static String fileKey(File file) {
        return file.getName();
    }

    /** Cache key of a source path: the name of the file it names. */
    public static String sourceKey(String source) {
        return new File(source).getName();
    }

    public static void deleteMatching(String dir, FileFilter filter) {
        File[] files = new File(dir).listFiles(filter);
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
