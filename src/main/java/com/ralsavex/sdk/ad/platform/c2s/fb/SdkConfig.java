/*
 * Static-only: prefixApped prepends PREFIX to a name, and the private constructor blocks
 * instances.
 */
package com.ralsavex.sdk.ad.platform.c2s.fb;

/** 拼出反射调用的平台类名：平台包名前缀 + 类名。前缀不在树中任何文件里，此处为空。 */
final class SdkConfig {
    private static final String PREFIX = "";

    private SdkConfig() {
    }

    static String prefixApped(String name) {
        return PREFIX + name;
    }
}
