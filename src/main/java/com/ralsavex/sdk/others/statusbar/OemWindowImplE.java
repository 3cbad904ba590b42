package com.ralsavex.sdk.others.statusbar;

import android.view.Window;

import com.ralsavex.sdk.others.window.BaseWindowHandler;

/** Window strategy for the restricted OEM devices below API 28: they offer no cutout API the tree names. */
public final class OemWindowImplE extends BaseWindowHandler {
    @Override
    public boolean hasCutout(Window window) {
        return false;
    }

    @Override
    public int getCutoutHeight(Window window) {
        return 0;
    }
}
