package com.ralsavex.sdk.core.utils;

import java.lang.reflect.Method;

/** Fluent reflection: call a static method of a class by name. */
public final class ReflectUtils {
    private final Class<?> type;

    private ReflectUtils(Class<?> type) {
        this.type = type;
    }

    public static Class<?> forName(String name) {
        return RefUtils.getClass(name);
    }

    public static ReflectUtils on(Class<?> type) {
        return new ReflectUtils(type);
    }

    /** Calls the first public method of that name taking as many arguments; null when there is none. */
    public Object invoke(String name, Object... args) {
        if (type == null) {
            return null;
        }
        for (Method m : type.getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                return RefUtils.invokeMethod(null, m, args);
            }
        }
        return null;
    }
}
