/*
 * Shared zero and null constants, plus a constructor that passes the new instance to
 * JniLib1747035603.cV.
 */
package com.ralsavex.sdk.core.others;

import com.fort.andJni.JniLib1747035603;

public final class Defaults {
  public static final String NULL_VALUE = null;
  /**
   * These primitive literals are compile-time constants and are copied into callers when they
   * compile, so changing one means recompiling those callers. NULL_VALUE is set to null, which is
   * not a constant expression, so it is read at run time.
   */
  public static final int ZERO_INT = 0;
  public static final long ZERO_LONG = 0L;
  public static final double ZERO_DOUBLE = 0.0;
  public static final float ZERO_FLOAT = 0.0f;

  public Defaults() {
    JniLib1747035603.cV(this, 2860);
  }
}
