/*
 * Click handler for backView, one instance per dialog from bindAdInfo; the constructor and onClick
 * both pass their arguments to JniLib1747035603.cV.
 */
package com.ralsavex.sdk.ad.widget;

import android.view.View;

import com.fort.andJni.JniLib1747035603;

final class BackClickListener implements View.OnClickListener {
    AdDialog2 dialog;

    BackClickListener(AdDialog2 dialog) {
        JniLib1747035603.cV(this, dialog, 2558);
    }

    @Override
    public final void onClick(View view) {
        JniLib1747035603.cV(this, view, 2557);
    }
}
