/*
 * Implements OaidApi.OaidProvider by loading a class whose name comes from Decoder2 and
 * instantiating it reflectively in the constructor, then leaving getOaid, isSupported and the
 * private reflective read to JniLib1747035603.
 */
package com.ralsavex.sdk.core.utils.oaid.impl;

import android.content.Context;

import com.ralsavex.sdk.others.OaidApi;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.InvocationTargetException;

/**
 * OAID provider using reflection
 */
public final class ReflectiveOaidProvider implements OaidApi.OaidProvider {

    /**
     * Both stay null if the class lookup fails; providerClass can be set while provider stays null
     * if only instantiation fails.
     */
    private Class<?> providerClass;
    private Object provider;
    private final Context context;

    public ReflectiveOaidProvider(Context context) {
        // Assigned before the try block, so the context is kept even when reflection fails.
        this.context = context;

        // Every exception from lookup or instantiation is swallowed, so construction never throws
        // for a missing or unusable class.
        try {
            providerClass = Class.forName(
                    Decoder2.decode(new byte[]{}, new byte[]{}));

            // newInstance needs an accessible no-argument constructor on the loaded class.
            provider = providerClass.newInstance();
        } catch (Exception ignore) {
        }
    }

    @Override
    public final void getOaid(OaidApi.OaidCallback consumer) {
        JniLib1747035603.cV(this, consumer, 3515);
    }

    private String readOaidReflectively() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return (String) JniLib1747035603.cL(this, 3517);
    }

    @Override
    public final boolean isSupported() {
        return JniLib1747035603.cZ(this, 3516);
    }
}
