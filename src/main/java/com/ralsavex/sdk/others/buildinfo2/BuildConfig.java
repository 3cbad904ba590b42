package com.ralsavex.sdk.others.buildinfo2;

import com.fort.andJni.JniLib1747035603;

/**
 * 编译配置
 */
public final class BuildConfig {

    public static final String packageName = "com.ralsavex.sdk.ad.platform.c2t.vg";

    @Deprecated
    public static final String legacyPackageName = "com.ralsavex.sdk.ad.platform.c2t.vg";

    public static final boolean debugEnabled = false;

    public static final String buildType = "release";

    public static final int buildNumber = -1;

    public static final String channel = "";

    public static final String flavor = "";

    // Constructor body runs in native code.
    public BuildConfig() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 4853;
        JniLib1747035603.cV(os);
    }
}
