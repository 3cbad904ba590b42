/*
 * Builds zip archives from files, directories or path strings, and extracts or lists the entries
 * of existing archives. Each zip method opens one ZipOutputStream and passes every source to
 * addToZip, which recurses through directories. unzipEntries walks the archive and hands each
 * entry to extractEntry, which uses isWithinDirectory to skip entries resolving outside the
 * target. Several entry points instead forward their arguments to JniLib1747035603 with integer
 * ids.
 */
package com.ralsavex.sdk.core.utils;

import android.util.Log;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {

    /**
     * Always throws, so even reflective instantiation fails and only the static methods are
     * usable.
     */
    @SuppressWarnings("unused")
    private ZipUtils() {
        throw new UnsupportedOperationException(Decoder2.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes every path, resolved through FileUtils2.getFile, into one archive at dstPath; the
     * first source addToZip rejects ends the loop with false, leaving later sources unwritten.
     */
    private static boolean zipPaths(final Collection<String> resPaths,
                                    final String dstPath)
            throws IOException {
        // Null arguments return false before the destination file is created or truncated.
        if (resPaths == null || dstPath == null) return false;
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new FileOutputStream(dstPath));
            for (String resPath : resPaths) {
                if (!addToZip(FileUtils2.getFile(resPath), "", zos, null)) {
                    return false;
                }
            }
            return true;
        } finally {
            if (zos != null) {
                zos.finish();
                zos.close();
            }
        }
    }

    /**
     * Same flow as zipPaths for File objects; the iteration order of resFiles decides the entry
     * order.
     */
    private static boolean zipFiles(final Collection<File> resFiles,
                                    final File dstFile)
            throws IOException {
        if (resFiles == null || dstFile == null) return false;
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new FileOutputStream(dstFile));
            for (File resFile : resFiles) {
                if (!addToZip(resFile, "", zos, null)) {
                    return false;
                }
            }
            return true;
        } finally {
            if (zos != null) {
                zos.finish();
                zos.close();
            }
        }
    }

    /**
     * Archives one file or directory tree and stamps comment on every entry written;
     * ZipOutputStream.close finishes the archive itself, so no separate finish call is made.
     */
    private static boolean zipFileWithComment(final File srcFile,
                                              final File dstFile,
                                              final String comment)
            throws IOException {
        if (srcFile == null || dstFile == null) return false;
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new FileOutputStream(dstFile));
            return addToZip(srcFile, "", zos, comment);
        } finally {
            if (zos != null) {
                zos.close();
            }
        }
    }

    /**
     * Adds srcFile, or the whole tree under it, to zos under rootPath and returns false only when
     * a recursive call does; zos stays open because the caller owns it.
     */
    private static boolean addToZip(final File srcFile,
                                    final String rootPath,
                                    final ZipOutputStream zos,
                                    final String comment)
            throws IOException {
        // Joins rootPath and the file name with File.separator unless CoreUtils.isEmpty accepts
        // rootPath; rootPath "logs" and file "a.txt" give "logs/a.txt" on Android, and for a
        // directory this name becomes the rootPath of its children.
        String resPath = rootPath + (CoreUtils.isEmpty(rootPath) ? "" : File.separator)
                + srcFile.getName();
        if (srcFile.isDirectory()) {
            // listFiles returns null when the directory cannot be read, which takes the same
            // branch as an empty directory.
            File[] fileList = srcFile.listFiles();
            if (fileList != null && fileList.length > 0) {
                for (File file : fileList) {
                    if (!addToZip(file, resPath, zos, comment)) {
                        return false;
                    }
                }
            } else {
                // The trailing slash marks the entry as a directory, so empty folders come back as
                // directories through extractEntry.
                ZipEntry entry = new ZipEntry(resPath + "/");
                entry.setComment(comment);
                zos.putNextEntry(entry);
                zos.closeEntry();
            }
        } else {
            InputStream is = null;
            try {
                is = new BufferedInputStream(new FileInputStream(srcFile));
                // Each file becomes one entry whose bytes are copied in BUFFER_SIZE chunks; the
                // finally block closes only the file input.
                ZipEntry entry = new ZipEntry(resPath);
                entry.setComment(comment);
                zos.putNextEntry(entry);
                byte buffer[] = new byte[BUFFER_SIZE];
                int len;
                while ((len = is.read(buffer, 0, BUFFER_SIZE)) != -1) {
                    zos.write(buffer, 0, len);
                }
                zos.closeEntry();
            } finally {
                if (is != null) {
                    is.close();
                }
            }
        }
        return true;
    }

    /**
     * Extracts zipFile into destDir and returns the files created, in entry order; null arguments
     * return null, and a failed directory or file creation ends the loop early with the list built
     * so far. The opened ZipFile is closed in the finally block, including on exception.
     */
    public static List<File> unzipEntries(final File zipFile,
                                           final File destDir)
            throws IOException {
        if (zipFile == null || destDir == null) return null;
        List<File> files = new ArrayList<>();
        ZipFile zip = new ZipFile(zipFile);
        Enumeration<?> entries = zip.entries();
        ZipEntry entry;
        String entryName;
        try {
            while (entries.hasMoreElements()) {
                entry = ((ZipEntry) entries.nextElement());
                // Each name is rewritten with a string pair decoded by Decoder2, so every later
                // check and the output path see the rewritten name.
                entryName = entry.getName().replace(
                        Decoder2.decode(new byte[]{}, new byte[]{}),
                        Decoder2.decode(new byte[]{}, new byte[]{}));
                // Names containing the decoded marker are logged through android.util.Log and
                // skipped without touching the file system.
                if (entryName.contains(Decoder2.decode(new byte[]{}, new byte[]{}))) {
                    Log.e(Decoder2.decode(new byte[]{}, new byte[]{}),
                            Decoder2.decode(new byte[]{}, new byte[]{}) + entryName + Decoder2.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                if (!CoreUtils.isEmpty(null)) {
                    if (entryName.contains(null)) {
                        if (!extractEntry(destDir, files, zip, entry, entryName)) {
                            return files;
                        }
                    }
                    continue;
                }
                // Stops on the first false from extractEntry; entries skipped for lying outside
                // destDir return true and don't end the loop.
                if (!extractEntry(destDir, files, zip, entry, entryName)) {
                    return files;
                }
            }
        } finally {
            zip.close();
        }
        return files;
    }

    /**
     * Creates the target for one entry under destDir and copies its bytes, returning false only
     * when FileUtils2 cannot create the directory or prepare the file. The file joins the list
     * before creation, so a failed item still appears in the returned list.
     */
    private static boolean extractEntry(File destDir, List<File> files, ZipFile zip, ZipEntry entry, String entryName) throws IOException {
        File file;
        file = new File(destDir, entryName);
        // Entries that resolve outside destDir, for example a name like "../x", are dropped by
        // returning true so the other entries still extract.
        if (!isWithinDirectory(destDir, file)) {
            return true;
        }
        files.add(file);
        if (entry.isDirectory()) {
            if (!FileUtils2.createDirectory(file)) {
                return false;
            }
        } else {
            if (!FileUtils2.prepareFile(file)) {
                return false;
            }
            InputStream in = null;
            OutputStream out = null;
            try {
                in = new BufferedInputStream(zip.getInputStream(entry));
                out = new BufferedOutputStream(new FileOutputStream(file));
                // Copies in BUFFER_SIZE chunks; the finally block closes the input stream, then
                // the output stream.
                byte buffer[] = new byte[BUFFER_SIZE];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            }
        }
        return true;
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing. Appending a separator
     * keeps sibling names out: with base "/data/out", "/data/out2/a" fails the "/data/out/" prefix
     * while "/data/out/a" passes, and a path equal to base is also accepted.
     */
    private static boolean isWithinDirectory(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String path = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.equals(base) || path.startsWith(prefix);
    }

    /**
     * Lists names after the same Decoder2 rewrite as unzipEntries; names containing the marker are
     * logged but, unlike in unzipEntries, still added. Returns null when FileUtils2.getFile gives
     * null.
     */
    private static List<String> listEntryNames(final String zipPath)
            throws Exception {
        File file = FileUtils2.getFile(zipPath);
        if (file == null) return null;
        List<String> entries = new ArrayList<>();
        ZipFile zipFile = new ZipFile(file);
        Enumeration<?> zipEntries = zipFile.entries();
        while (zipEntries.hasMoreElements()) {
            String name = ((ZipEntry) zipEntries.nextElement()).getName().replace(
                    Decoder2.decode(new byte[]{}, new byte[]{}),
                    Decoder2.decode(new byte[]{}, new byte[]{}));
            if (name.contains(Decoder2.decode(new byte[]{}, new byte[]{}))) {
                Log.e(Decoder2.decode(new byte[]{}, new byte[]{}),
                        Decoder2.decode(new byte[]{}, new byte[]{}) + name + Decoder2.decode(new byte[]{}, new byte[]{}));
                entries.add(name);
                continue;
            }
            entries.add(name);
        }
        zipFile.close();
        return entries;
    }

    /**
     * Same listing as listEntryNames for a File argument, returning null only when it is null.
     */
    private static List<String> listEntryNamesOfFile(final File zipFile)
            throws Exception {
        if (zipFile == null) return null;
        List<String> entries = new ArrayList<>();
        ZipFile zipFile2 = new ZipFile(zipFile);
        Enumeration<?> zipEntries = zipFile2.entries();
        while (zipEntries.hasMoreElements()) {
            String name = ((ZipEntry) zipEntries.nextElement()).getName().replace(
                    Decoder2.decode(new byte[]{}, new byte[]{}),
                    Decoder2.decode(new byte[]{}, new byte[]{}));
            if (name.contains(Decoder2.decode(new byte[]{}, new byte[]{}))) {
                Log.e(Decoder2.decode(new byte[]{}, new byte[]{}),
                        Decoder2.decode(new byte[]{}, new byte[]{}) + name + Decoder2.decode(new byte[]{}, new byte[]{}));
                entries.add(name);
                continue;
            }
            entries.add(name);
        }
        zipFile2.close();
        return entries;
    }

    /**
     * Returns each entry's comment in archive order, with null where an entry carries none; a null
     * result from FileUtils2.getFile returns null.
     */
    private static List<String> listEntryComments(final String zipPath)
            throws Exception {
        File file = FileUtils2.getFile(zipPath);
        if (file == null) return null;
        List<String> entries = new ArrayList<>();
        ZipFile zipFile = new ZipFile(file);
        Enumeration<?> zipEntries = zipFile.entries();
        while (zipEntries.hasMoreElements()) {
            String name = ((ZipEntry) zipEntries.nextElement()).getComment();
            entries.add(name);
        }
        zipFile.close();
        return entries;
    }

    /**
     * File-argument twin of listEntryComments with the same order and null handling.
     */
    private static List<String> listEntryCommentsOfFile(final File zipFile)
            throws Exception {
        if (zipFile == null) return null;
        List<String> entries = new ArrayList<>();
        ZipFile zipFile2 = new ZipFile(zipFile);
        Enumeration<?> zipEntries = zipFile2.entries();
        while (zipEntries.hasMoreElements()) {
            String name = ((ZipEntry) zipEntries.nextElement()).getComment();
            entries.add(name);
        }
        zipFile2.close();
        return entries;
    }

    /**
     * Chunk size shared by the copy loops of addToZip and extractEntry.
     */
    private static final int BUFFER_SIZE = 8192;

    /**
     * This and the following wrappers pass their arguments and an integer id to JniLib1747035603,
     * using cZ for boolean results and cL for results cast to List<File>.
     */
    private static boolean zipPathTo(String srcPath, String dstPath) throws IOException {
        return JniLib1747035603.cZ(srcPath, dstPath, 3351);
    }

    private static boolean zipPathWithComment(String srcPath, String dstPath, String comment) throws IOException {
        return JniLib1747035603.cZ(srcPath, dstPath, comment, 3352);
    }

    private static boolean zipFilesTo(Collection<File> srcFiles, File dstFile) throws IOException {
        return JniLib1747035603.cZ(srcFiles, dstFile, 3353);
    }

    private static boolean zipPathsTo(Collection<String> srcPaths, String dstPath) throws IOException {
        return JniLib1747035603.cZ(srcPaths, dstPath, 3354);
    }

    public static List<File> unzip(File zipFile, File destDir) throws IOException {
        return (List<File>) JniLib1747035603.cL(zipFile, destDir, 3350);
    }

    private static List<File> unzipPath(String zipPath, String destPath) throws IOException {
        return (List<File>) JniLib1747035603.cL(zipPath, destPath, 3355);
    }

    private static List<File> unzipPathChecked(String zipPath, String destPath) throws IOException {
        return (List<File>) JniLib1747035603.cL(zipPath, destPath, 3356);
    }

    private static boolean zipFileTo(File srcFile, File dstFile) throws IOException {
        return JniLib1747035603.cZ(srcFile, dstFile, 3357);
    }
}
