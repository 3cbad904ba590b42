/*
 * Touch listener for an ad view that keeps the tracker and the ad's stats; the constructor and
 * onTouch pass their arguments and a fixed index to JniLib1747035603, and onTouch returns whatever
 * boolean that call gives back.
 */
package com.ralsavex.sdk.ad.utils;

import android.view.MotionEvent;
import android.view.View;

import com.ralsavex.sdk.ad.api.AdStats;
import com.fort.andJni.JniLib1747035603;

final class AdTouchListener
  implements View.OnTouchListener
{
  AdStats adItem;
  AdVisibilityTracker tracker;

  // The bodies below are implemented in native code and dispatched by index.
  AdTouchListener(AdVisibilityTracker tracker, AdStats adItem)
  {
    Object[] args = new Object[4];
    args[0] = this;
    args[1] = tracker;
    args[2] = adItem;
    // Index 2460 selects the constructor body; each method across these classes uses its own
    // index, such as 2459 for onTouch below.
    args[3] = 2460;
    JniLib1747035603.cV(args);
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent)
  {
    return JniLib1747035603.cZ(this, view, motionEvent, 2459);
  }
}
