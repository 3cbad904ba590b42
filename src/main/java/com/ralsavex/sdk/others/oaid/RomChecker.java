package com.ralsavex.sdk.others.oaid;

import android.content.Context;

/** Whether the device ROM carries the binder OAID service; the ROM's marker is not named in the tree. */
public final class RomChecker {
    private RomChecker() {}

    public static boolean matches(Context context) {
        return false;
    }
}
