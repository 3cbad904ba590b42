package com.td.crash;

/**
 * Constants for crash reporting.
 */
public final class CrashConstants {

    /**
     * The only instance the private constructor allows. The constants below are static and need no
     * instance to read.
     */
    public static final CrashConstants INSTANCE = new CrashConstants();

    private CrashConstants() {}

    /**
     * Maximum number of files.
     */
    public static final int MAX_FILES = 5;

    /**
     * Timestamp format.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ";

    /**
     * Suffix for stack trace files.
     */
    public static final String STACKTRACE_SUFFIX = ".stacktrace";

    /**
     * Placeholder text for unavailable values.
     */
    public static final String NOT_AVAILABLE = "N/A";

    /**
     * Character set name.
     */
    public static final String ENCODING = "UTF-8";

    /**
     * Buffer size.
     */
    public static final int BUFFER_SIZE = 8192;
}
