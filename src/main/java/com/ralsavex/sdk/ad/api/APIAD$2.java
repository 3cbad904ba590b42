/*
 * Confirm/cancel listener for APDialogActivity dialogs that holds an APIAD, a message and an
 * Intent. Construction, onConfirm and onCancel each forward this instance and an integer selector
 * to the native JniLib1747035603.cV call.
 */
package com.ralsavex.sdk.ad.api;

import android.content.Intent;

import com.ralsavex.sdk.ad.activity.APDialogActivity;
import com.fort.andJni.JniLib1747035603;

final class APIAD$2 implements APDialogActivity.DialogListener {

    APIAD ad;
    String message;
    Intent intent;

    /**
     * Fields are not assigned in Java; the argument array is the only thing this constructor
     * builds.
     */
    APIAD$2(APIAD ad, String message, Intent intent) {
        Object[] args = new Object[5];
        args[0] = this;
        args[1] = ad;
        args[2] = message;
        args[3] = intent;
        args[4] = 250;
        JniLib1747035603.cV(args);
    }

    @Override
    public final void onConfirm() {
        JniLib1747035603.cV(this, 248);
    }

    @Override
    public final void onCancel() {
        JniLib1747035603.cV(this, 249);
    }
}
