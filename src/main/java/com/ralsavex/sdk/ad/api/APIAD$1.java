/*
 * Dialog click listener that holds an APIAD and a message; both its constructor and onClick pass
 * their arguments, plus an integer selector, to the native JniLib1747035603.cV entry point, which
 * does all of the work.
 */
package com.ralsavex.sdk.ad.api;

import android.content.DialogInterface;

import com.fort.andJni.JniLib1747035603;

final class APIAD$1 implements DialogInterface.OnClickListener {

    String message;
    APIAD ad;

    APIAD$1(APIAD ad, String message) {
        Object[] args = new Object[4];
        args[0] = this;
        args[1] = ad;
        args[2] = message;
        args[3] = 247;
        JniLib1747035603.cV(args);
    }

    @Override
    public final void onClick(DialogInterface dialog, int position) {
        JniLib1747035603.cV(this, dialog, position, 246);

    }
}
