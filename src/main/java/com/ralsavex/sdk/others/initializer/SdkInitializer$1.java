/*
 * Config listener built with a Context that receives APConfigManager's loaded, failed and updated
 * callbacks. Each callback, the constructor and the private dispose method pass this instance to
 * JniLib1747035603, so no reaction to config state is written in Java.
 */
package com.ralsavex.sdk.others.initializer;

import android.content.Context;

import com.ralsavex.sdk.core.utils.config.APConfigManager;
import com.fort.andJni.JniLib1747035603;

final class SdkInitializer$1 implements APConfigManager.ConfigListener {

    /**
     * The constructor does not assign this field in Java; it passes the context with this instance
     * to JniLib1747035603.
     */
    Context context;

    SdkInitializer$1(Context context) {
        JniLib1747035603.cV(this, context, 4965);
    }

    private void dispose() {
        JniLib1747035603.cV(this, 4966);
    }

    @Override
    public final void onConfigLoaded() {
        JniLib1747035603.cV(this, 4962);
    }

    @Override
    public final void onConfigFailed() {
        JniLib1747035603.cV(this, 4963);
    }

    @Override
    public final void onConfigUpdated() {
        JniLib1747035603.cV(this, 4964);
    }
}
