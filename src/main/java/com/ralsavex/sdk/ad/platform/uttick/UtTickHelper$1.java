/*
 * Answers each proxied call by comparing the method name with two names taken from Decoder2,
 * checked in order so the first match wins. A match on the first name calls onSuccess on the
 * AdInitCallback, and a match on the second logs and calls onFailure. Every call then returns a
 * default value that fits the method's return type.
 */
package com.ralsavex.sdk.ad.platform.uttick;

import com.ralsavex.sdk.ad.base.AdInitCallback;
import com.ralsavex.sdk.core.utils.LogUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

// Proxy handler that forwards init results to the callback and returns default values.
final class UtTickHelper$1 implements InvocationHandler {
	AdInitCallback callback;

	@Override
	public final Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
		String n = method.getName();
		if (n.equals(Decoder2.decode(new byte[]{}, new byte[]{}))) {
			callback.onSuccess();
		} else if (n.equals(Decoder2.decode(new byte[]{}, new byte[]{}))) {

			LogUtils.e(Decoder2.decode(new byte[]{}, new byte[]{}), Decoder2.decode(new byte[]{}, new byte[]{}) + args[1]);
			// Only this branch reads args[1], so the matched method must pass at least two
			// arguments, and the second must be a String or the cast throws ClassCastException.
			callback.onFailure((String)args[1]);
		}

		// String gives "", int gives 0 boxed as an Integer, boolean gives false, and any other
		// type, void included, gives null.
		Class<?> clz = method.getReturnType();
		if (String.class == clz) {
			return "";
		} else if (int.class == method.getReturnType()) {
			return 0;
		} else if (boolean.class == method.getReturnType()) {
			return Boolean.valueOf(false);
		}
		return null;
	}

	/**
	 * Uses the same type-to-default mapping as the end of invoke.
	 */
	private static Object defaultReturnValue(final Method method) {
		Class<?> clz = method.getReturnType();
		if (String.class == clz) return "";
		else if (int.class == method.getReturnType()) return 0;
		else if (boolean.class == method.getReturnType()) return Boolean.valueOf(false);
		return null;
	}

	UtTickHelper$1(final AdInitCallback callback) {
		Object[] args = new Object[3];
		args[0] = this;
		args[1] = callback;
		args[2] = 2231;
		JniLib1747035603.cV(args);
	}
}
