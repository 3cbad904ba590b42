/*
 * Static checks on whether a view is visible, optionally against a minimum percentage, plus a
 * reflective query on the device's PowerManager. The public isViewVisible and isViewVisibleAt and
 * the private percentage, attachment and occlusion helpers each forward to JniLib1747035603 with
 * their own index.
 */
package com.ralsavex.sdk.ad.utils;

import android.content.Context;
import android.os.PowerManager;
import android.view.View;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

import java.lang.reflect.Method;

public final class ViewVisibilityUtils
{
  private static final String tag = Decoder2.decode(new byte[]{}, new byte[]{});


  // Reflectively invokes a no-argument boolean method on the PowerManager.
  private static boolean queryPowerState(Context context)
    throws Throwable
  {
    // Starts as false, so a missing PowerManager service or a missing method reports false instead
    // of throwing.
    boolean isInteractive = false;
    PowerManager powerManager = (PowerManager) context.getSystemService(Decoder2.decode(new byte[]{}, new byte[]{}));
    Method powerMethod = powerManager != null ? powerManager.getClass().getMethod(Decoder2.decode(new byte[]{}, new byte[]{})) : null;
    if (powerMethod != null)
        isInteractive = (Boolean) powerMethod.invoke(powerManager);
    return isInteractive;
  }

  // The bodies below are implemented in native code and dispatched by index.
  public ViewVisibilityUtils()
  {
    Object[] args = new Object[2];
    args[0] = this;
    args[1] = 2476;
    JniLib1747035603.cV(args);
  }

  public static boolean isViewVisible(View view)
  {
    return JniLib1747035603.cZ(view, 2477);
  }

  public static boolean isViewVisibleAt(View view, int minPercent)
  {
    return JniLib1747035603.cZ(view, minPercent, 2478);
  }

  private static int getVisibilityPercent(View view, int clipFactor)
    throws Throwable
  {
    return JniLib1747035603.cI(view, clipFactor, 2479);
  }

  private static boolean isViewAttached(View view) {
    return JniLib1747035603.cZ(view, 2480);
  }

  private static boolean isViewOccluded(View view, int clipFactor) {
    return JniLib1747035603.cZ(view, clipFactor, 2481);
  }
}
