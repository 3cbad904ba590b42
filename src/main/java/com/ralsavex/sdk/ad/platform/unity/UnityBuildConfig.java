/*
 * Holds the adapter library's build constants: a non-debug release build with no flavor,
 * versionCode -1, an empty versionName, and a deprecated applicationId equal to the library
 * package name.
 */
package com.ralsavex.sdk.ad.platform.unity;

import com.fort.andJni.JniLib1747035603;

public final class UnityBuildConfig {
    public static final boolean debug = false;
    public static final String libraryPackageName = "com.ralsavex.sdk.ad.platform.unity";
    @Deprecated
    public static final String applicationId = "com.ralsavex.sdk.ad.platform.unity";
    public static final String buildType = "release";

    public static final String flavor = "";
    public static final int versionCode = -1;
    public static final String versionName = "";

    public UnityBuildConfig() {
        JniLib1747035603.cV(this, 2183);
    }
}
