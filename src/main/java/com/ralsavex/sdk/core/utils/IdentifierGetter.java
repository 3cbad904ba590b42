package com.ralsavex.sdk.core.utils;

import android.content.Context;

/** Resource ids of the host app looked up by name; 0 when there is none. */
public final class IdentifierGetter {
    private IdentifierGetter() {}

    public static int getLayoutIdentifier(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getIDIdentifier(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
