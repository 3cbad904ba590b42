/*
 * Passes a Context and an Intent to a native library call through a private static helper, and the
 * constructor also hands itself to native code.
 */
package com.ralsavex.sdk.core.utils;

import android.content.Context;
import android.content.Intent;

import com.fort.andJni.JniLib1747035603;

public final class IntentLauncher {
    public IntentLauncher() {
        JniLib1747035603.cV(this, 3072);
    }

    private static void startActivity(Context context, Intent intent) {
        JniLib1747035603.cV(context, intent, 3073);
    }
}
