/*
 * Static helpers for argument checks and hashing; the private constructor keeps the class from
 * being instantiated elsewhere.
 */
package com.ralsavex.sdk.core.anr.sentry;

import com.fort.andJni.JniLib1747035603;

import java.util.Arrays;

public final class Checks {
  private Checks() {

  }

  public static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      // Fails with IllegalArgumentException, not NullPointerException, and carries the given
      // message. On success the same reference comes back, so the check can be used inline.
      throw new IllegalArgumentException(message);
    }
    return object;
  }

  private static int hashOf(final Object... values) {
    // Order matters. An empty call gives 1, and hashOf((Object) null) gives 31 (31 * 1 + 0).
    return Arrays.hashCode(values);
  }

  private static boolean equalsSafe(final Object lhs, final Object rhs) {
    return JniLib1747035603.cZ(lhs, rhs, 2849);
  }
}
