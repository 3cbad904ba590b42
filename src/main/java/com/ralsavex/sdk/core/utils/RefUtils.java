package com.ralsavex.sdk.core.utils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Reflection helper for the networks the SDK reaches by class name. A lookup that fails hands back null.
 */
public final class RefUtils {
    private static final String TAG = "RefUtils";

    private RefUtils() {}

    public static Class<?> getClass(String className) {
        try {
            return Class.forName(className);
        } catch (Throwable t) {
            LogUtils.w(TAG, String.valueOf(t));
            return null;
        }
    }

    public static Method getMethod(Class<?> clazz, String name, Class<?>... parameterTypes) {
        try {
            return clazz.getMethod(name, parameterTypes);
        } catch (Throwable t) {
            LogUtils.w(TAG, String.valueOf(t));
            return null;
        }
    }

    /** A public method, else a declared one of the class or its superclasses, made accessible. */
    public static Method getMethodWithBestTry(Class<?> clazz, String name, Class<?>... parameterTypes) {
        Method method = getMethod(clazz, name, parameterTypes);
        for (Class<?> c = clazz; method == null && c != null; c = c.getSuperclass()) {
            try {
                method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
            } catch (Throwable ignored) {
                // try the superclass
            }
        }
        return method;
    }

    public static Object invokeMethod(Object target, Method method, Object[] args) {
        try {
            return method.invoke(target, args);
        } catch (Throwable t) {
            CoreUtils.handleExceptions(t);
            return null;
        }
    }

    public static Object newInterfaceInstance(Class<?> interfaceClass, InvocationHandler handler) {
        return Proxy.newProxyInstance(interfaceClass.getClassLoader(), new Class<?>[]{interfaceClass}, handler);
    }
}
