package com.ralsavex.sdk.core.utils;

import com.fort.andJni.JniLib1747035603;

public final class BuildConfig {

    public static final boolean DEBUG = false;

    @Deprecated
    public static final String APPLICATION_ID = "com.ralsavex.sdk.core.utils";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0.0";

    public static final String LIBRARY_PACKAGE_NAME = "com.ralsavex.sdk.core.utils";

    public BuildConfig() {
        JniLib1747035603.cV(this, 3378);
    }
}
