/*
 * Holds a prefix string computed once at class initialization by passing a Decoder2.decode result
 * through SdkConfig.prefixApped. Its static initKwaiSdk hands the app id and init callback to
 * JniLib1747035603.cV.
 */
package com.ralsavex.sdk.ad.platform.c2s.kwai;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

public final class KwaiSdkInitializer {

    public static final String sdkPrefix = SdkConfig.prefixApped(Decoder2.decode(new byte[]{}, new byte[]{}));

    public KwaiSdkInitializer() {
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = 1651;
        JniLib1747035603.cV(args);
    }

    public static void initKwaiSdk(final String appId, AdInitCallback callback) {
        JniLib1747035603.cV(appId, callback, 1652);
    }
}
