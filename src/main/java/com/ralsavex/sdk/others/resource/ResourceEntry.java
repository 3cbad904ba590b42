package com.ralsavex.sdk.others.resource;

import android.text.TextUtils;

import com.ralsavex.sdk.core.utils.resource.APResourceManager;

import java.io.File;

/**
 * A cached creative: the remote url it came from, its checksum, the file kept in the resource cache
 * (named as the target file) and the target path it is copied to. The cache stores each entry as its
 * target path, and parse() reads that form back.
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

    /** The cached file the creative is copied from. */
    public String getSource() {
        return new File(APResourceManager.getResourceDir(), new File(targetPath).getName()).getPath();
    }

    public String getTargetPath() {
        return targetPath;
    }

    public String resolvePath() {
        return new File(targetPath).getAbsolutePath();
    }
}
