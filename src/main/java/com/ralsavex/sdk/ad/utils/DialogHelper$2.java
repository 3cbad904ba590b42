/*
 * A View.OnClickListener carrying a Dialog and a wrapped listener. The constructor packs both into
 * an Object array, and every click forwards this object and the View, all to JniLib1747035603.cV.
 */
package com.ralsavex.sdk.ad.utils;

import android.app.Dialog;
import android.view.View;

import com.fort.andJni.JniLib1747035603;

final class DialogHelper$2 implements View.OnClickListener {
	Dialog dialog;
	View.OnClickListener listener;

	DialogHelper$2(Dialog dialog, View.OnClickListener listener) {
		Object[] os = new Object[4];
		os[0] = this;
		os[1] = dialog;
		os[2] = listener;
		os[3] = 2409;
		JniLib1747035603.cV(os);
	}

	@Override
	public final void onClick(View view) {
        JniLib1747035603.cV(this, view, 2408);
    }
}
