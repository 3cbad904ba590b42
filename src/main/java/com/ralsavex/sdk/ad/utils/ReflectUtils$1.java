/*
 * An InvocationHandler that keeps a Class and another InvocationHandler. The constructor and every
 * call routed through invoke pass this object, the receiver, the Method and the arguments to
 * JniLib1747035603, and invoke returns its result.
 */
package com.ralsavex.sdk.ad.utils;

import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class ReflectUtils$1 implements java.lang.reflect.InvocationHandler {
	Class<?> clazz;
	java.lang.reflect.InvocationHandler handler;

	ReflectUtils$1(Class<?> clazz, InvocationHandler handler) {
		Object[] os = new Object[4];
		os[0] = this;
		os[1] = clazz;
		os[2] = handler;
		os[3] = 2426;
		JniLib1747035603.cV(os);
	}

	@Override
	public final Object invoke(Object object, Method method, Object[] parameters) throws Throwable {
        return (Object) JniLib1747035603.cL(this, object, method, parameters, 2425);
    }
}
