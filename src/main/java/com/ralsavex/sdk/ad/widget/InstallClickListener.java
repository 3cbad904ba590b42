/*
 * Click handler for installButton, built with the dialog and its AdInfo; its constructor and
 * onClick pass their arguments, with distinct constants, to JniLib1747035603.cV.
 */
package com.ralsavex.sdk.ad.widget;

import android.view.View;

import com.ralsavex.sdk.others.model.AdInfo;
import com.fort.andJni.JniLib1747035603;

final class InstallClickListener implements View.OnClickListener {
    AdDialog2 dialog;
    AdInfo adInfo;

    InstallClickListener(AdDialog2 dialog, AdInfo adInfo) {
        JniLib1747035603.cV(this, dialog, adInfo, 2556);
    }

    @Override
    public final void onClick(View view) {
        JniLib1747035603.cV(this, view, 2555);
    }
}
