package com.ralsavex.sdk.ad.platform.ra;

import com.fort.andJni.JniLib1747035603;

public final class BuildConfig {
    public BuildConfig() {
        JniLib1747035603.cV(this, 2074);
    }

    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.ralsavex.sdk.ad.platform.ra";
    @Deprecated
    public static final String APPLICATION_ID = "com.ralsavex.sdk.ad.platform.ra";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
}
