/*
 * Invocation handler pairing an AplTickBridge with a BridgeCallback; each proxied interface call
 * is passed with the proxy, method, arguments and the constant 1234 to JniLib1747035603.cL, whose
 * result goes back to the proxy's caller.
 */
package com.ralsavex.sdk.ad.platform.apltick;

import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class AplTickBridge$1 implements InvocationHandler {
    /**
     * Neither field is assigned by a Java statement; the constructor hands both values only to cV,
     * with the constant 1235.
     */
    AplTickBridge.BridgeCallback callback;
    AplTickBridge bridge;

    // Construction and dispatch are handled in native code.
    AplTickBridge$1(AplTickBridge bridge, AplTickBridge.BridgeCallback callback) {
        Object[] initArgs = new Object[4];
        initArgs[0] = this;
        initArgs[1] = bridge;
        initArgs[2] = callback;
        initArgs[3] = 1235;
        JniLib1747035603.cV(initArgs);
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return JniLib1747035603.cL(this, proxy, method, args, 1234);
    }

}
