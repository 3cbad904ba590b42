/*
 * Second invocation handler for VgVideoAdapter, stored in val$a. It is set up through native
 * identifier 1694 and answers proxied calls through native identifier 1693.
 */
package com.ralsavex.sdk.ad.platform.c2s.adapter;

import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class VgVideoAdapter$2 implements InvocationHandler
{
    VgVideoAdapter val$a;
    
    VgVideoAdapter$2(final VgVideoAdapter adapter) {
        JniLib1747035603.cV(this, adapter, 1694);
    }
    
    @Override
    public Object invoke(final Object o, final Method method, final Object[] array) throws Throwable {
        return JniLib1747035603.cL(this, o, method, array, 1693);
    }
}
