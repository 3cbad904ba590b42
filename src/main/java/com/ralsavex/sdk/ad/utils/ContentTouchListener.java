/*
 * Touch listener that keeps a tracker, a child view, a target view, an ad item and a touchHandled
 * flag. onTouch returns the boolean from JniLib1747035603.cZ. ShowViewRunnable later reads
 * targetView from this listener to make that view visible.
 */
package com.ralsavex.sdk.ad.utils;

import android.view.MotionEvent;
import android.view.View;

import com.ralsavex.sdk.ad.api.AdStats;
import com.fort.andJni.JniLib1747035603;

public final class ContentTouchListener
  implements View.OnTouchListener
{
  boolean touchHandled;
  AdStats adItem;
  View childView;
  View targetView;
  AdVisibilityTracker tracker;

  // The bodies below are implemented in native code and dispatched by index.
  public ContentTouchListener(AdVisibilityTracker adVisibilityTracker, View childView, View targetView)
  {
    Object[] args = new Object[5];
    args[0] = this;
    args[1] = adVisibilityTracker;
    args[2] = childView;
    args[3] = targetView;
    args[4] = 2463;
    JniLib1747035603.cV(args);
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent)
  {
    return JniLib1747035603.cZ(this, view, motionEvent, 2462);
  }
}
