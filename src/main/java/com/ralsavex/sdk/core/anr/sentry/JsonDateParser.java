/*
 * Abstract Closeable base whose static parseDate passes the string to JniLib1747035603.cL and
 * returns the result cast to Date.
 */
package com.ralsavex.sdk.core.anr.sentry;

import com.fort.andJni.JniLib1747035603;

import java.io.Closeable;
import java.util.Date;

public abstract class JsonDateParser implements Closeable {
  public static Date parseDate(final String date) {
    // A result that is not a Date throws ClassCastException, and a null is returned as null.
    return (Date) JniLib1747035603.cL(date, 2848);
  }
}
