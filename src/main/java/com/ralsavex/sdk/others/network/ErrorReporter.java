/*
 * Sends network error messages to logcat at error level under the ErrorReporter tag.
 */
package com.ralsavex.sdk.others.network;

import com.ralsavex.sdk.core.utils.LogUtils;

/** Reports a network error. */
final class ErrorReporter {
    private ErrorReporter() {}

    static void report(String message) {
        LogUtils.e("ErrorReporter", message);
    }
}
