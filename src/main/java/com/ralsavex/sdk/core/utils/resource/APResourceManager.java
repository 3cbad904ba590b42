package com.ralsavex.sdk.core.utils.resource;

import com.ralsavex.sdk.core.APCore;

/** Where cached creatives are kept: the app's cache directory. */
public final class APResourceManager {
    private APResourceManager() {}

    public static String getResourceDir() {
        return APCore.getContext().getCacheDir().getPath();
    }
}
