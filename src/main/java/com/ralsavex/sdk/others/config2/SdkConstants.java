/*
 * Holds build settings for the SDK and the key for an Android ID extra. Both key constants hold
 * the identical string, so code that uses the deprecated name reads and writes the same entry.
 */
package com.ralsavex.sdk.others.config2;

import com.fort.andJni.JniLib1747035603;

public final class SdkConstants {

    public static final boolean DEBUG = false;

    public static final String VERSION_NAME = "1.0.0";

    public static final int VERSION_CODE = 1;

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";

    public static final String ANDROID_ID_KEY = "com.ralsavex.sdk.core.extra.androidid";

    @Deprecated
    public static final String ANDROID_ID_KEY_DEPRECATED = "com.ralsavex.sdk.core.extra.androidid";

    /**
     * The class only holds constants, yet its constructor is public; its body passes this instance
     * and a number to JniLib1747035603.cV.
     */
    public SdkConstants() {
        JniLib1747035603.cV(this, 4974);
    }
}
