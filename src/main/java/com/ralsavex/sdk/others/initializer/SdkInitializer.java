/*
 * Static entry points for starting the SDK, one taking a Context and one taking the ad app id,
 * cloud uid, channel, version and premium flag. Both forward their arguments unchanged to
 * JniLib1747035603, as do the constructor and the private cleanup method.
 */
package com.ralsavex.sdk.others.initializer;

import android.content.Context;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SdkInitializer {

    private static final String tag = Decoder2.decode(new byte[]{}, new byte[]{});
    /**
     * Static and atomic, so its value is seen by every thread without a lock.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    public SdkInitializer() {
        JniLib1747035603.cV(this, 4967);
    }

    public static void initContext(Context context) {
        JniLib1747035603.cV(context, 4968);
    }

    public static void initWithParams(String adAppId, String cloudUid, String channel, String version, boolean isPremium) {
        JniLib1747035603.cV(adAppId, cloudUid, channel, version, isPremium, 4969);
    }

    private static void cleanup(Context context) {
        JniLib1747035603.cV(context, 4970);
    }
}
