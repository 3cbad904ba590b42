// Plain stand-in for the runtime of a native-code protector. Its native library, which would hold
// the bodies of the ralsavex SDK's methods, is not in the tree. Each call does nothing and returns
// the default of its type (null, false, 0); the last argument of each call is the method id.
package com.fort.andJni;

public final class JniLib1747035603 {
    private JniLib1747035603() {}

    public static void cV(Object... args) {}

    public static Object cL(Object... args) {
        return null;
    }

    public static boolean cZ(Object... args) {
        return false;
    }

    public static int cI(Object... args) {
        return 0;
    }

    public static long cJ(Object... args) {
        return 0L;
    }

    public static float cF(Object... args) {
        return 0f;
    }

    public static double cD(Object... args) {
        return 0d;
    }
}
