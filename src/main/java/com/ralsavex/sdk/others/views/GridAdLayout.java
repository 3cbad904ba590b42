/*
 * Holds the pieces of a grid-style ad view as public fields for outside code: the ad, its context,
 * a root view, a column count, and header and footer groups. Construction, setup and view creation
 * are delegated to JniLib1747035603 calls.
 */
package com.ralsavex.sdk.others.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralsavex.sdk.ad.api.APIBaseAD;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

public final class GridAdLayout {
    /**
     * Decoded by Decoder2 once, when the class is initialized.
     */
    private static final String logTag = Decoder2.decode(new byte[] {},
            new byte[] {});

    public Context context;
    public APIBaseAD ad;
    public View root;
    public int columns;
    public ViewGroup header;
    public ViewGroup footer;

    public GridAdLayout(Context context, APIBaseAD ad) {
        JniLib1747035603.cV(this, context, ad, 4795);
    }

    private View createView(ViewGroup parent) {
        return (View) JniLib1747035603.cL(this, parent, 4796);
    }

    private View createViewAt(ViewGroup parent, int index) {
        return (View) JniLib1747035603.cL(this, parent, index, 4797);
    }

    private void init() {
        JniLib1747035603.cV(this, 4798);
    }
}
