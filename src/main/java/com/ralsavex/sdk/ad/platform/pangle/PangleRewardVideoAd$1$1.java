/*
 * An InvocationHandler whose constructor and invoke both hand their arguments and a fixed integer
 * to JniLib1747035603. invoke returns that call's result unchanged as the handled method's result.
 */
package com.ralsavex.sdk.ad.platform.pangle;

import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class PangleRewardVideoAd$1$1 implements InvocationHandler {

	PangleRewardVideoAd$1 outer;
	
	PangleRewardVideoAd$1$1(PangleRewardVideoAd$1 parent) {
		JniLib1747035603.cV(this, parent, 2049);
	}
	
	
	@Override
	public Object invoke(Object p1, Method p2, Object[] p3) throws Throwable {
		return JniLib1747035603.cL(this, p1, p2, p3, 2048);
	}

}
