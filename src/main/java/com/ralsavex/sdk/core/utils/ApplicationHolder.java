/*
 * Gets the running Application once, at class load, by reflection. findApplicationObject calls a
 * no-argument static method on a class looked up by name. The static initializer then calls a
 * no-argument method on that result and casts what comes back to Application. Any failure is
 * logged and passed to CoreUtils.handleExceptions, which leaves the field null. getApplication
 * hands its lookup to JniLib1747035603.
 */
package com.ralsavex.sdk.core.utils;

import android.app.Application;

import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.Method;

/**
 * 通过反射获取Application对象
 */
public final class ApplicationHolder {
    private static final String tag = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{});
    private static Application application;// 保存拿到的Application

    static {// 类加载时通过反射获取Application
        // Both the reflective calls and the Application cast can throw, and the catch below is
        // Throwable, so a failure never escapes class initialization.
        try {
            Object target = findApplicationObject();
            application = (Application) target.getClass().getMethod(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                    new byte[]{})).invoke(target);
            LogUtils.v(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}),
                    com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}));
        } catch (Throwable ex) {
            LogUtils.w(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}),
                    com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}), ex);
            // After a failure the application field keeps its default null.
            CoreUtils.handleExceptions(ex);
        }
    }

    private static Object findApplicationObject() {
        try {
            Method method = Class.forName(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}))
                    .getMethod(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}));// 获取这个类中的这个方法
            // setAccessible lets invoke succeed even when the method is not public.
            method.setAccessible(true);// 设置可以访问私有方法
            // The receiver is null because the method invoked is static.
            return method.invoke(null);// 调用静态方法
        } catch (Throwable ex) {
            LogUtils.w(tag, com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}), ex);
        }
        // On any failure this returns the boxed Boolean false, not null, so the caller always gets
        // a non-null Object.
        return false;
    }

    public ApplicationHolder() {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 3259;
        JniLib1747035603.cV(os);
    }

    // 获取Application对象
    public static Application getApplication() {
        return (Application) JniLib1747035603.cL(3260);
    }
}
