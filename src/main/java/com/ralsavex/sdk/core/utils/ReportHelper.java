/*
 * Holds the callback a debug report calls when it completes or fails.
 */
package com.ralsavex.sdk.core.utils;

/** Debug-report callbacks. */
public final class ReportHelper {
    private ReportHelper() {}

    public interface ReportCallbackInterface {
        void onComplete();

        void onFailure(String message);
    }
}
