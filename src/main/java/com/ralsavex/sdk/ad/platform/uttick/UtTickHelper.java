/*
 * Groups static entry points that start a platform SDK from a Context, a text value, a mini-app id
 * and an AdInitCallback. It also holds private boolean checks and readers that take a JSONObject
 * and yield strings or an int position. Every method body passes its arguments and a fixed integer
 * to a JniLib1747035603 method and returns the result unchanged. The only state kept on the Java
 * side is textKey.
 */
package com.ralsavex.sdk.ad.platform.uttick;

import android.content.Context;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import org.json.JSONObject;

public final class UtTickHelper {
	private static final String textKey;

	static {
		// Runs once, when the class is initialized, so textKey stays fixed from then on.
		String value = Decoder2.decode(new byte[]{}, new byte[]{});
		textKey = value;
	}

	public UtTickHelper() {
		Object[] args = new Object[2];
		args[0] = this;
		args[1] = 2232;
		JniLib1747035603.cV(args);
	}

	public static void start(final Context context, final String text, final String miniAppId, final AdInitCallback callback) {
		JniLib1747035603.cV(context, text, miniAppId, callback, 2234);
	}

	private static boolean isEnabled() {
		return JniLib1747035603.cZ(2235);
	}

	private static boolean isSdkReady() {
		return JniLib1747035603.cZ(2237);
	}

	private static final String readDescription(final JSONObject json) {
		return (String) JniLib1747035603.cL(json, 2233);
	}

	private static final String readTitle(final JSONObject json) {
		return (String) JniLib1747035603.cL(json, 2236);
	}

	private static final String readImageUrl(final JSONObject json) {
		return (String) JniLib1747035603.cL(json, 2238);
	}

	private static final int readPosition(final JSONObject json) {
		return JniLib1747035603.cI(json, 2239);
	}

	private static final String readTargetUrl(final JSONObject json) {
		return (String) JniLib1747035603.cL(json, 2240);
	}

	private static final String readClickUrl(final JSONObject items) {
		return (String) JniLib1747035603.cL(items, 2241);
	}
}
