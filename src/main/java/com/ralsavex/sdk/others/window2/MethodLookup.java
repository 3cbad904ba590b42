/*
 * A lazy singleton whose private constructor loads a class named by Decoder2 through loadClass. It
 * stores the Method that resolveMethod picks from that class in the static lookedUpMethod.
 * loadClass, resolveMethod and decodeString each return a JniLib1747035603.cL result cast to their
 * type.
 */
package com.ralsavex.sdk.others.window2;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.Method;

public class MethodLookup {
    private static MethodLookup instance;
    private static Method lookedUpMethod;
    private static final String emptyText = "";

    private MethodLookup() {
        Class<?> clz = loadClass(Decoder2.decode(new byte[]{},new byte[]{}));
        lookedUpMethod = resolveMethod(clz);
    }

    /**
     * The first call runs the constructor under the class lock, so lookedUpMethod is assigned once
     * through this path.
     */
    public static MethodLookup getInstance(){
        if (instance == null) {
            synchronized (MethodLookup.class) {
                if (instance == null) {
                    instance = new MethodLookup();
                }
            }
        }
        return instance;
    }

    private static Class loadClass(String clazzName) {
        return (Class) JniLib1747035603.cL(clazzName, 5076);
    }

    private static Method resolveMethod(Class<?> clz) {
        return (Method) JniLib1747035603.cL(clz, 5075);
    }

    public static String decodeString(String edS) {
        return (String) JniLib1747035603.cL(edS, 5074);
    }
}
