/*
 * Loads a JSON file without blocking the caller by passing the path and callback to a native
 * routine, whose boolean result load returns. The executor is read through getExecutor from the
 * same native entry point, and AsyncJsonLoader1 is the task that does the read and reports to the
 * callback.
 */
package com.ralsavex.sdk.others.storage;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.ralsavex.sdk.others.network.JsonCallback;
import com.fort.andJni.JniLib1747035603;

import java.util.concurrent.Executor;

/**
 * JSON loading utility that offloads file reads to a worker thread.
 */
public final class AsyncJsonLoader {

    private static final String LOAD_TAG = Decoder2.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String ERROR_TAG = Decoder2.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String EMPTY_DATA_MESSAGE = Decoder2.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * Never assigned in Java code; getExecutor fetches its executor through the native call
     * instead.
     */
    private static Executor executor;

    public AsyncJsonLoader() {
        // Initialized by native code
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = 5026;
        JniLib1747035603.cV(os);
    }

    private static Executor getExecutor() {
        return (Executor) JniLib1747035603.cL(5027);
    }

    public static boolean load(final String pathName, final JsonCallback callback) {
        // Both the boolean result and whether the callback is reached are decided by the native
        // routine.
        return JniLib1747035603.cZ(pathName, callback, 5028);
    }
}
