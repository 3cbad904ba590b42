/*
 * An InvocationHandler tied to a PangleSplashAd. Its constructor and invoke forward to
 * JniLib1747035603, and invoke returns that result unchanged.
 */
package com.ralsavex.sdk.ad.platform.pangle;

import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class PangleSplashAd$4 implements InvocationHandler {

	PangleSplashAd splashAd;

	PangleSplashAd$4(PangleSplashAd p1) {
		JniLib1747035603.cV(this, p1, 2036);
	}
	
	@Override
	public Object invoke(Object p1, Method p2, Object[] p3) throws Throwable {
		return JniLib1747035603.cL(this, p1, p2, p3, 2035);
	}

}
