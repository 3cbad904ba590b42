package com.ralsavex.sdk.core.utils.oaid.impl;

import android.content.Context;

/** OAID provider chosen when the vendor's classes are found; its vendor API is not named in the tree. */
public final class ClassProbeOaidProvider extends GenericOaidProvider {
    public ClassProbeOaidProvider(Context context) {
        super(context);
    }
}
