/*
 * Build-time constants for the c2s fb library module: a release build with debug off, an empty
 * flavor and version name, and a version code of -1.
 */
package com.ralsavex.sdk.ad.platform.c2s.fb;

import com.fort.andJni.JniLib1747035603;

public final class FbBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ralsavex.sdk.ad.platform.c2s.fb";
  /**
   * @deprecated For the library package name use LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.ralsavex.sdk.ad.platform.c2s.fb";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public FbBuildConfig() {
      // The static constants need no instance; building one passes the instance and the index 1410
      // to JniLib1747035603.cV.
      JniLib1747035603.cV(this, 1410);
  }
}
