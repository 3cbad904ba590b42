/*
 * Holds a config prefix string that is built once when the class loads, and a static entry point
 * that passes a session id and init callback to JniLib1747035603 with a numeric selector.
 */
package com.ralsavex.sdk.ad.platform.c2s.fb;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

public final class FbAdHelper {
    public static final String configPrefix = SdkConfig.prefixApped(Decoder2.decode(new byte[]{}, new byte[]{}));

    public static void initAdConfig(String sid, AdInitCallback callback) {
        JniLib1747035603.cV(sid, callback, 1507);
    }

    public FbAdHelper() {
        JniLib1747035603.cV(new Object[]{this, 1506});
    }
}
