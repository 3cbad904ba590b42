package com.ralsavex.sdk.ad.platform.c2s.kwai;

import com.ralsavex.sdk.others.codec.Decoder2;

/** 拼出反射调用的平台类名：平台包名前缀 + 类名 */
final class SdkConfig {
    private static final String PREFIX = Decoder2.decode(new byte[]{}, new byte[]{});

    private SdkConfig() {
    }

    static String prefixApped(String name) {
        return PREFIX + name;
    }
}
