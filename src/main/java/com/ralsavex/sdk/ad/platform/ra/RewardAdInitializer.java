/*
 * Exposes a static init that passes the reward id and init callback, with 2083, to
 * JniLib1747035603.cV, while the constructor passes itself with 2082.
 */
package com.ralsavex.sdk.ad.platform.ra;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.fort.andJni.JniLib1747035603;

public final class RewardAdInitializer {
    private static boolean initialized;

    public RewardAdInitializer() {
        JniLib1747035603.cV(this, 2082);
    }

    public static void init(String rewardId, AdInitCallback callback) {
        JniLib1747035603.cV(rewardId, callback, 2083);
    }
}
