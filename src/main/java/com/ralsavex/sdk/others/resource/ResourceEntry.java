package com.ralsavex.sdk.others.resource;

import android.text.TextUtils;

import java.io.File;

/**
 * A cached creative: the remote url it came from, its checksum, and the local file it is kept in.
 * The cache stores each entry as its target path, and parse() reads that form back.
 */
public final class ResourceEntry {
    public String remoteUrl;
    public String checksum;
    private String targetPath;

    public static ResourceEntry parse(String targetPath) {
        if (TextUtils.isEmpty(targetPath)) {
            return null;
        }
        ResourceEntry entry = new ResourceEntry();
        entry.targetPath = targetPath;
        return entry;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(targetPath);
    }

    /** The local file the creative is copied from. */
    public String getSource() {
        return targetPath;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public String resolvePath() {
        return new File(targetPath).getAbsolutePath();
    }
}
