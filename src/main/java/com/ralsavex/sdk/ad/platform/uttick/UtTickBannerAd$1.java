/*
 * Serves as an InvocationHandler tied to a UtTickBannerAd: the constructor and every proxied call
 * hand their inputs, plus a fixed integer, to JniLib1747035603, and invoke returns whatever comes
 * back.
 */
package com.ralsavex.sdk.ad.platform.uttick;

import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class UtTickBannerAd$1 implements InvocationHandler {
	UtTickBannerAd ad;

	UtTickBannerAd$1(final UtTickBannerAd ad) {
		Object[] args = new Object[3];
		args[0] = this;
		args[1] = ad;
		args[2] = 2216;
		JniLib1747035603.cV(args);
	}

	@Override
	public final Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
		return JniLib1747035603.cL(this, proxy, method, args, 2215);
	}
}
