/*
 * Looks up PackageInfo for a package name: the static method passes the context and name to
 * JniLib1747035603.cL and casts the result.
 */
package com.ralsavex.sdk.ad.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

public final class PackageInfoUtils
{
  private static final String tag = Decoder2.decode(new byte[]{}, new byte[]{});

  // The bodies below are implemented in native code and dispatched by index.
  public PackageInfoUtils()
  {
    Object[] args = new Object[2];
    args[0] = this;
    args[1] = 2474;
    JniLib1747035603.cV(args);
  }

  public static PackageInfo getPackageInfo(Context context, String pkgName)
  {
    // The cast throws ClassCastException if cL returns an object that is not a PackageInfo; a null
    // result is returned as null.
    return (PackageInfo) JniLib1747035603.cL(context, pkgName, 2475);
  }
}
