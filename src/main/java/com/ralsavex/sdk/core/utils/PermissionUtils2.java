/*
 * Groups runtime-permission helpers: a public check and a public request, each taking a Context
 * and a permission name, plus private helpers for granting and for Activity-based checks by an int
 * code. Every body is handed to JniLib1747035603, which receives the arguments unchanged.
 */
package com.ralsavex.sdk.core.utils;

import android.app.Activity;
import android.content.Context;

import com.fort.andJni.JniLib1747035603;

public final class PermissionUtils2 {
    private static final String tag = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{});

    public PermissionUtils2() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 3301;
        JniLib1747035603.cV(os);
    }

    public static boolean hasPermission(Context context, String permission) {
        return JniLib1747035603.cZ(context, permission, 3303);
    }


    private static void grantPermission(final Context context, final String permission) {
        JniLib1747035603.cV(context, permission, 3306);
    }

    private static boolean isActivityPermissionGranted(Activity activity, int code) {
        return JniLib1747035603.cZ(activity, code, 3302);
    }

    private static boolean shouldShowRationale(Activity activity, int code) {
        return JniLib1747035603.cZ(activity, code, 3305);
    }

    public static void requestPermission(final Context context, final String permission) {
        JniLib1747035603.cV(context, permission, 3304);
    }
}
