/*
 * Click handler for detailButton, built with the dialog and its AdInfo; its constructor and
 * onClick pass their arguments, with distinct constants, to JniLib1747035603.cV.
 */
package com.ralsavex.sdk.ad.widget;

import android.view.View;

import com.ralsavex.sdk.others.model.AdInfo;
import com.fort.andJni.JniLib1747035603;

final class DetailClickListener implements View.OnClickListener {
    AdDialog2 dialog;
    AdInfo adInfo;

    DetailClickListener(AdDialog2 dialog, AdInfo adInfo) {
        JniLib1747035603.cV(this, dialog, adInfo, 2560);
    }

    @Override
    public final void onClick(View view) {
        JniLib1747035603.cV(this, view, 2559);
    }
}
