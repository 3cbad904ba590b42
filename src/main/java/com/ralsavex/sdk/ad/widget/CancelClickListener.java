/*
 * Click handler for cancelButton, created in bindAdInfo with the dialog; its constructor and
 * onClick pass their arguments to JniLib1747035603.cV.
 */
package com.ralsavex.sdk.ad.widget;

import android.view.View;

import com.fort.andJni.JniLib1747035603;

final class CancelClickListener implements View.OnClickListener {
    AdDialog2 dialog;

    CancelClickListener(AdDialog2 dialog) {
        JniLib1747035603.cV(this, dialog, 2566);
    }

    @Override
    public final void onClick(View view) {
        JniLib1747035603.cV(this, view, 2565);
    }
}
