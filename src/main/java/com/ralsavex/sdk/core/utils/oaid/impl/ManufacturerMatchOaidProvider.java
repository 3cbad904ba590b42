package com.ralsavex.sdk.core.utils.oaid.impl;

import android.content.Context;

/** OAID provider chosen by manufacturer; its vendor API is not named in the tree. */
public final class ManufacturerMatchOaidProvider extends GenericOaidProvider {
    public ManufacturerMatchOaidProvider(Context context) {
        super(context);
    }
}
