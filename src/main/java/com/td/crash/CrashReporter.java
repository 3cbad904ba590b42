package com.td.crash;

/**
 * Crash reporting operations.
 */
public interface CrashReporter {

    /**
     * Both initialize overloads return a String to the caller. Its content is defined by the
     * implementation.
     */
    String initialize(String sdkVersion);

    String initialize(String source, String sdkVersion);

    /**
     * Records the provided throwable.
     *
     * @param throwable the throwable to capture
     */
    void recordException(Throwable throwable);

    /**
     * Clears any stored stack traces.
     */
    void clearStackTraces();

    String loadStackTrace(String fileName);
}
