/*
 * Click handler for dismissView, one instance per dialog from bindAdInfo; its constructor and
 * onClick pass their arguments to JniLib1747035603.cV.
 */
package com.ralsavex.sdk.ad.widget;

import android.view.View;

import com.fort.andJni.JniLib1747035603;

final class DismissClickListener implements View.OnClickListener {
    AdDialog2 dialog;

    DismissClickListener(AdDialog2 dialog) {
        JniLib1747035603.cV(this, dialog, 2552);
    }

    @Override
    public final void onClick(View view) {
        JniLib1747035603.cV(this, view, 2551);
    }
}
