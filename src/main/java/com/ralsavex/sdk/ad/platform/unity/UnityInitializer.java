/*
 * Starts Unity Ads for a Context and game id. The static initialize passes all three of its
 * arguments to JniLib1747035603 with no instance, and the two private checks take their boolean
 * answers from the same library.
 */
package com.ralsavex.sdk.ad.platform.unity;

import android.content.Context;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

public final class UnityInitializer {

    private static final String decodedText = Decoder2.decode(new byte[]{}, new byte[]{});

    public UnityInitializer() {
        JniLib1747035603.cV(this, 2195);
    }

    private static boolean isSupported() {
        return JniLib1747035603.cZ(2197);
    }

    private static boolean isInitialized() {
        return JniLib1747035603.cZ(2198);
    }

    public static void initialize(Context context, String gameId, AdInitCallback callback) {
        JniLib1747035603.cV(context, gameId, callback, 2196);
    }
}
