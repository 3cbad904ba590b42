package com.ralsavex.sdk.core.utils;

import android.content.Context;

/** The app id the SDK stored in its preferences. */
public final class PreferenceStore {
    private PreferenceStore() {}

    public static String getStoredString(Context context) {
        return SharedPrefsStore.getStringStatic(context, SharedPrefsStore.keyName, null);
    }
}
