/*
 * Public string constants, each filled by a Decoder2.decode call on two byte arrays when the class
 * is initialized, plus a constructor that passes the new instance to JniLib1747035603.cV.
 */
package com.ralsavex.sdk.core.others;

import com.fort.andJni.JniLib1747035603;

public final class SdkStrings {
  /**
   * All 43 decodes run in declaration order the first time the class is used. Because the values
   * come from a method call, they are not compile-time constants: they are read at run time rather
   * than copied into callers. An exception from any one decode surfaces as
   * ExceptionInInitializerError, and later uses of the class then fail with NoClassDefFoundError.
   */
  public static final String CONST_LOWER_A = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_LOWER_B = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_LOWER_C = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_LOWER_D = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_LOWER_E = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_LOWER_F = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_LOWER_G = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_LOWER_H = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_LOWER_I = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_LOWER_J = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_LOWER_K = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_LOWER_L = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_LOWER_M = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_LOWER_N = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_LOWER_O = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_LOWER_P = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_LOWER_Q = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_LOWER_R = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_LOWER_S = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_LOWER_T = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_LOWER_U = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_LOWER_V = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_LOWER_W = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_LOWER_X = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_LOWER_Y = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_LOWER_Z = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_UPPER_A = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_UPPER_B = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_UPPER_C = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_UPPER_D = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_UPPER_E = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_UPPER_F = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_UPPER_G = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_UPPER_H = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_UPPER_I = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_UPPER_J = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_UPPER_K = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_UPPER_L = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_UPPER_M = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_UPPER_N = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_UPPER_O = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_UPPER_P = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});
  public static final String CONST_UPPER_Q = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[] {}, new byte[] {});

  /**
   * The constants are static, so reading them does not need an instance and does not run this
   * constructor.
   */
  public SdkStrings() {
    JniLib1747035603.cV(this, 2859);
  }
}
