package com.ralsavex.sdk.core.utils.oaid.impl;

import android.content.Context;

import com.ralsavex.sdk.others.OaidApi;

/** Vendor OAID provider whose vendor API is not named in the tree: it supports nothing and finds no OAID. */
public class GenericOaidProvider implements OaidApi.OaidProvider {
    protected final Context context;

    public GenericOaidProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void getOaid(OaidApi.OaidCallback callback) {
        callback.onEmpty();
    }
}
