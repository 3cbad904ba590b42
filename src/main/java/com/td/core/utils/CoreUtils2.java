/*
 * Exposes one eagerly built shared instance; the class declares nothing else.
 */
package com.td.core.utils;

public final class CoreUtils2 {
    public static final CoreUtils2 INSTANCE = new CoreUtils2();

    private CoreUtils2() {}
}
