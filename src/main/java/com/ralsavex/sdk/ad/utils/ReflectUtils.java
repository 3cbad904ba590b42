/*
 * Reflection helpers that look up methods and constructors, call them and create instances. When
 * reflection fails they log a warning and return null instead of throwing. describeArgs builds
 * text listing each non-null argument's class name and value. Class loading, field reads, proxy
 * creation and array access go to JniLib1747035603.
 */
package com.ralsavex.sdk.ad.utils;

import com.ralsavex.sdk.core.utils.LogUtils;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 反射工具
 */
public final class ReflectUtils {
    private static final String tag = Decoder2.decode(new byte[]{}, new byte[]{});

    private static String describeArgs(Object[] args) {
        StringBuilder builder = new StringBuilder();
        builder.append(Decoder2.decode(new byte[]{}, new byte[]{}));
        // A null array and an empty array give different text: null appends a decoded placeholder,
        // while an empty array adds nothing between the opening and closing parts.
        if (args == null) {
            builder.append(Decoder2.decode(new byte[]{}, new byte[]{}));
        } else {
            for (Object item : args) {
                // Null elements are skipped entirely, so the output does not show where they were.
                if (item != null && item.getClass() != null) {
                    builder.append(item.getClass().getName());
                    builder.append(Decoder2.decode(new byte[]{}, new byte[]{}));
                    builder.append(item);
                    // Each entry ends with a newline, so entries appear one per line.
                    builder.append("\n");
                }
            }
            // drop only the trailing line break
            if (builder.length() > 0 && builder.charAt(builder.length() - 1) == '\n') {
                builder.deleteCharAt(builder.length() - 1);
            }
        }
        builder.append(Decoder2.decode(new byte[]{}, new byte[]{}));
        return builder.toString();
    }

    /**
     * Finds public methods only, including inherited ones. Returns null after logging when none
     * match.
     */
    private static Method getPublicMethod(Class<?> clazz, String name, Class<?>... parameters) {
        try {
            return clazz.getMethod(name, parameters);
        } catch (NoSuchMethodException e) {
            LogUtils.w(tag, e.toString());
        }
        return null;
    }

    /**
     * Finds methods of any access level, but only those declared on this exact class, not on
     * superclasses. Returns null when none match.
     */
    private static Method getDeclaredMethod(Class<?> clazz, String name, Class<?>... parameters) {
        try {
            return clazz.getDeclaredMethod(name, parameters);
        } catch (NoSuchMethodException e) {
            LogUtils.w(tag, e.toString());
        }
        return null;
    }

    /**
     * A null result means failure, but also a void method or one that returned null, so callers
     * cannot tell these apart. Use a null receiver for static methods. Catching Exception also
     * swallows errors such as IllegalArgumentException.
     */
    private static Object invokeMethod(Object receiver, Method method, Object... arguments) {
        try {
            return method.invoke(receiver, arguments);
        } catch (IllegalAccessException e) {
            LogUtils.w(tag, e.toString());
        } catch (InvocationTargetException e) {
            LogUtils.w(tag, e.toString());
        } catch (Exception e) {
            LogUtils.w(tag, e.toString());
        }
        return null;
    }

    /**
     * Finds public constructors only; returns null when none match.
     */
    private static Constructor<?> getConstructor(Class<?> clazz, Class<?>... parameters) {
        try {
            return clazz.getConstructor(parameters);
        } catch (NoSuchMethodException e) {
            LogUtils.w(tag, e.toString());
        }
        return null;
    }

    /**
     * Unlike invokeMethod, only the three checked reflection exceptions are caught here. An
     * IllegalArgumentException for wrong arguments, or a null constructor, propagates to the
     * caller.
     */
    private static Object newInstance(Constructor<?> constructor, Object... arguments) {
        try {
            return constructor.newInstance(arguments);
        } catch (InstantiationException e) {
            LogUtils.w(tag, e.toString());
        } catch (IllegalAccessException e) {
            LogUtils.w(tag, e.toString());
        } catch (InvocationTargetException e) {
            LogUtils.w(tag, e.toString());
        }
        return null;
    }

    public ReflectUtils() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 2427;
        JniLib1747035603.cV(os);
    }

    /**
     * 加载类
     *
     * @param className 类名称
     * @return 类对象
     */
    private static Class<?> loadClass(String className) {
        // The Class comes from JniLib1747035603.cL and is cast without a check.
        return (Class<?>) JniLib1747035603.cL(className, 2428);
    }

    /**
     * 获取字段值
     *
     * @param clazz 类对象
     * @param name  字段名称
     * @return 字段值
     */
    private static Object getFieldValue(Class<?> clazz, String name) {
        return (Object) JniLib1747035603.cL(clazz, name, 2429);
    }


    /**
     * 创建代理
     *
     * @param clazz   类对象
     * @param handler 调用处理程序
     * @return 代理对象
     */
    private static Object createProxy(Class<?> clazz, InvocationHandler handler) {
        // Both the class and the handler are passed on unchanged.
        return (Object) JniLib1747035603.cL(clazz, handler, 2430);
    }

    /**
     * 获取数组中指定索引的字符串值
     *
     * @param array    数组
     * @param index    索引
     * @param defValue 默认值
     * @return 字符串值
     */
    private static String getStringAt(Object[] array, int index, String defValue) {
        // The index and default value are forwarded as they are; no bounds check happens in Java.
        return (String) JniLib1747035603.cL(array, index, defValue, 2431);
    }

    /**
     * 获取Int型字段值
     *
     * @param clazz 类对象
     * @param name  字段名称
     * @return Int型值
     */
    private static int getIntField(Class<?> clazz, String name) {
        return JniLib1747035603.cI(clazz, name, 2432);
    }

}
