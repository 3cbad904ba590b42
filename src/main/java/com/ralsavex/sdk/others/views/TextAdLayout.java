/*
 * Holds a text-only ad: context, ad, root view, and title and subtitle TextViews as public fields.
 * Construction, setup and both view builders go through JniLib1747035603 calls that pass this
 * instance with a fixed number per method.
 */
package com.ralsavex.sdk.others.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsavex.sdk.ad.api.APIBaseAD;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

public final class TextAdLayout {
    /**
     * Decoded once, during class initialization.
     */
    private static final String logTag = Decoder2.decode(new byte[] {}, new byte[] {});

    public Context context;
    public APIBaseAD ad;
    public View root;
    public TextView title;
    public TextView subtitle;

    public TextAdLayout(Context context, APIBaseAD ad) {
        JniLib1747035603.cV(this, context, ad, 4791);
    }

    private View createView(ViewGroup parent) {
        return (View) JniLib1747035603.cL(this, parent, 4792);
    }

    private void init() {
        JniLib1747035603.cV(this, 4793);
    }

    private View createLayout(ViewGroup parent) {
        return (View) JniLib1747035603.cL(this, parent, 4794);
    }
}
