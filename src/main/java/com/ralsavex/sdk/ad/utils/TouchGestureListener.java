/*
 * TouchHelper.TouchFilter that decides, for each MotionEvent, whether a touch is accepted. It
 * keeps a tracker, a child view, an ad and a parent group, and accept returns the result of
 * JniLib1747035603.cZ.
 */
package com.ralsavex.sdk.ad.utils;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ralsavex.sdk.ad.api.APIBaseAD;
import com.fort.andJni.JniLib1747035603;

public final class TouchGestureListener
  implements TouchHelper.TouchFilter
{
  View childView;
  APIBaseAD adItem;
  ViewGroup parent;
  AdVisibilityTracker tracker;

  // The bodies below are implemented in native code and dispatched by index.
  public TouchGestureListener(AdVisibilityTracker adVisibilityTracker, View childView, APIBaseAD adItem, ViewGroup parent)
  {
    JniLib1747035603.cV(this, adVisibilityTracker, childView, adItem, parent, 2465);
  }

  @Override
  public final boolean accept(MotionEvent motionEvent)
  {
    return JniLib1747035603.cZ(this, motionEvent, 2464);
  }
}
