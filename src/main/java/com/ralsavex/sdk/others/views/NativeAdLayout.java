/*
 * Holds a native ad with its context, a root view and a title TextView, all public for outside
 * code. Construction, setup and both view-building methods are delegated to JniLib1747035603
 * calls, each passing this instance with its own fixed number.
 */
package com.ralsavex.sdk.others.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsavex.sdk.ad.api.APIBaseAD;
import com.fort.andJni.JniLib1747035603;

public final class NativeAdLayout {
    public Context context;
    public APIBaseAD ad;
    public View root;
    public TextView title;

    public NativeAdLayout(Context context, APIBaseAD ad) {
        JniLib1747035603.cV(this, context, ad, 4783);
    }

    private View createView(ViewGroup parent) {
        return (View) JniLib1747035603.cL(this, parent, 4784);
    }

    private void init() {
        JniLib1747035603.cV(this, 4785);
    }

    private View createLayout(ViewGroup parent) {
        return (View) JniLib1747035603.cL(this, parent, 4786);
    }
}
